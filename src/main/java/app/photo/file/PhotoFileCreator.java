/*
 * Creates empty JPEG files in the app's external pictures directory, returns FileProvider content
 * URIs for them, and deletes everything in that same directory on request. Both methods resolve
 * the directory through getExternalFilesDir on each call, so clearPhotos removes the files
 * createImageUri made there. The work runs when the method is called, not on subscription, and the
 * returned Single only carries the outcome.
 */
package app.photo.file;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import app.biometric.error.UnknownException;
import app.photo.PhotoFileSource;

import io.reactivex.Single;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class PhotoFileCreator implements PhotoFileSource {

  private final Context context;

  public PhotoFileCreator(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.context = context;
  }

  /**
   * 端末のストレージに画像を保存します
   *
   * @return photo's file Uri; an error with FileNotFoundException if the pictures directory is not available,
   *     or with UnknownException if the file could not be created
   */
  @Override
  public Single<Uri> createImageUri() {
    try {
      // The stamp only makes names readable. createTempFile inserts generated characters between
      // prefix and suffix, so two calls in the same second still get distinct files named
      // JPEG_<stamp>_<generated>.jpg.
      String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
      Intrinsics.checkExpressionValueIsNotNull(stamp, "SimpleDateFormat(\"yyyyMMdd_HHmmss\").format(Date())");
      // getExternalFilesDir returns null when external storage is unavailable, and that case
      // yields the FileNotFoundException error below.
      File appDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
      if (appDir != null) {
        if (!appDir.exists()) {
          // The result of mkdir is ignored. If it fails, createTempFile throws IOException and the
          // UnknownException path is taken.
          appDir.mkdir();
        }
        File mFile = File.createTempFile("JPEG_" + stamp + "_", ".jpg", appDir);
        // The URI is a content URI under this fixed authority rather than a file path, and it
        // points at the empty file just created.
        Uri uri = FileProvider.getUriForFile(context, "com.elvirel.monotarobasket.fileprovider", mFile);
        Single<Uri> r = Single.just(uri);
        Intrinsics.checkExpressionValueIsNotNull(r, "Single.just(uri)");
        return r;
      }
      Single<Uri> m = Single.error(new FileNotFoundException("error"));
      Intrinsics.checkExpressionValueIsNotNull(m, "Single.error(FileNotFoundException(\"error\"))");
      return m;
    } catch (IOException unused) {
      Timber.w("File creation failed");
      Single<Uri> m2 = Single.error(new UnknownException(null, 1, null));
      Intrinsics.checkExpressionValueIsNotNull(m2, "Single.error(UnknownException())");
      return m2;
    }
  }

  /**
   * 端末のストレージ上の写真を削除します
   * @return 全ファイル削除を実行後に true を返します
   */
  @Override
  public Single<Boolean> clearPhotos() {
    File appDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    if (appDir != null) {
      File[] files = appDir.listFiles();
      if (files != null) {
        for (File it : files) {
          // A failed delete, for example on a non-empty subdirectory, is only logged; the loop
          // goes on and the result is still true.
          if (!it.delete()) {
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            Timber.w(it.getName() + " could not be deleted.");
          }
        }
      }
    }
    // True is emitted in every case, including when the directory is null or cannot be listed.
    Single<Boolean> r = Single.just(true);
    Intrinsics.checkExpressionValueIsNotNull(r, "Single.just(true)");
    return r;
  }
}
