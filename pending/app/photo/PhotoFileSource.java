package app.photo;

import android.net.Uri;

import d.a.o;

public interface PhotoFileSource {

  /**
   * 写真ファイルのストレージへの保存と、画像UriのSingle返却をアサインするメソッドです。
   *
   * @return Single with the Uri when file creation was success, or an error if it failed.
   */
  o<Uri> createImageUri();

  /**
   * Deletes the photos kept in storage.
   */
  o<Boolean> clearPhotos();
}
