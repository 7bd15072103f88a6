/*
 * Turns an OkHttp request into a multi-line curl command string. The body is read by writing it
 * into an okio Buffer and decoding it as UTF-8. The body's media type becomes an explicit
 * Content-Type option, each request header and a caller-supplied Cookie header become -H options,
 * and the URL comes last, with lines joined by backslash-newline.
 */
package app.data.util;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

public final class CurlFormatterKt
{
    
    public static final String toCurlCommand(final Request $this$curl, final String cookies) {
        final RequestBody body = $this$curl.body();
        // bodyText is null only when there is no body, because readBodyAsString returns an empty
        // string on failure; either way the -d argument ends up empty.
        String bodyText = (body != null) ? readBodyAsString(body) : null;
        if (bodyText == null) {
            bodyText = "";
        }
        // Content-Type comes only from the body's media type, so a request without a body gets an
        // empty Content-Type option even if a header sets one; such a header is still printed by
        // the loop below.
        String contentType = "";
        if (body != null) {
            final MediaType mediaType = body.contentType();
            final String content = (mediaType != null) ? mediaType.toString() : null;
            if (content != null) {
                contentType = content;
            }
        }
        final StringBuilder builder = new StringBuilder();
        final Headers headers = $this$curl.headers();
        // Each header becomes " -H 'name: value'" with a leading space, so consecutive options
        // stay separated on one line.
        for (int size = headers.size(), i = 0; i < size; ++i) {
            final StringBuilder nameEntry = new StringBuilder();
            nameEntry.append(" -H '");
            nameEntry.append(headers.name(i));
            builder.append(nameEntry.toString());
            builder.append(": ");
            final StringBuilder valueEntry = new StringBuilder();
            valueEntry.append(headers.value(i));
            valueEntry.append("'");
            builder.append(valueEntry.toString());
        }
        // The Cookie option is always added; an empty cookies string gives 'Cookie: ', and a null
        // one appends the text null.
        final StringBuilder cookieEntry = new StringBuilder();
        cookieEntry.append(" -H 'Cookie: ");
        cookieEntry.append(cookies);
        cookieEntry.append("'");
        builder.append(cookieEntry.toString());
        final String headerText = builder.toString();
        final StringBuilder command = new StringBuilder();
        // Example: a POST with body a=1 and type text/plain gives curl  -X POST, then -d 'a=1' and
        // -H 'Content-Type: text/plain' plus headers on the next line, then the quoted URL on a
        // last line.
        command.append("curl  -X ");
        command.append($this$curl.method());
        command.append(" \\\n -d '");
        command.append(bodyText);
        command.append("' \\\n -H 'Content-Type: ");
        command.append(contentType);
        command.append("'");
        command.append(headerText);
        command.append(" \\\n '");
        command.append($this$curl.url());
        command.append("'\n");
        return command.toString();
    }
    
    /**
     * An IOException while writing the body yields an empty string, so formatting never fails
     * because of the body.
     */
    private static final String readBodyAsString(final RequestBody body) {
        try {
            final Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readUtf8();
        }
        catch (final IOException e) {
            return "";
        }
    }
}
