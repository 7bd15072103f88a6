package app.format;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public final class AssetReader {
    /**
     * An asset that cannot be opened gives an empty string. An empty asset makes next() throw
     * NoSuchElementException, which is not caught here.
     */
    public static final String getStringFromFile(Context context, String fileName) {
        try (InputStream raw = context.getAssets().open(fileName);
             Scanner scanner = new Scanner(raw)) {
            // "\\A" matches only the start of input, so next() returns the whole stream
            String text = scanner.useDelimiter("\\A").next();

            return text;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }
}
