/*
 * Loads and shows an app's manifest in two hops: a kind 0 runner reads the package named by
 * payload into text, then posts a kind 1 runner carrying that text to the main thread, which fills
 * the WebView and stores the text on the activity. readManifest walks the parser events, tracking
 * depth for indentation and whether the last start tag is still unclosed.
 */
package analyzer;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.velvonor.cleaner.R;
import com.velvonor.lib.appinfo.ManifestActivity;

import org.xmlpull.v1.XmlPullParser;

/**
 * Kind 0 (on a worker thread): reads the compiled AndroidManifest.xml of the package named by
 * payload through the platform's XML parser and prints it back as indented XML text; references
 * are shown by resource name where the package knows them. Kind 1 (on the main thread): shows that
 * text (payload) in the activity's WebView, or a failure toast when it is null.
 */
public final class ManifestLoader implements Runnable {
    public final ManifestActivity activity;
    public final String payload;
    public final int kind;

    public ManifestLoader(ManifestActivity activity, String payload, int kind) {
        this.activity = activity;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            String text;
            try {
                // Any failure, such as an unknown package or a parse error, becomes null, which
                // the main-thread hop turns into a failure toast.
                text = readManifest();
            } catch (Exception e) {
                text = null;
            }
            activity.runOnUiThread(new ManifestLoader(activity, text, 1));
            return;
        }
        // The activity may have closed while the worker read the manifest.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
        if (payload == null) {
            Toast.makeText(activity, R.string.appi_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.manifestText = payload;
        // Escaping makes the manifest show as text instead of markup; pre-wrap lets long lines
        // wrap.
        String html = "<html><body><pre style=\"white-space:pre-wrap;word-wrap:break-word;\">"
                + TextUtils.htmlEncode(payload) + "</pre></body></html>";
        activity.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    private String readManifest() throws Exception {
        Resources resources = activity.getPackageManager().getResourcesForApplication(payload);
        XmlResourceParser parser = resources.getAssets().openXmlResourceParser("AndroidManifest.xml");
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        int depth = 0;
        // openTag means the last start tag still lacks its '>': a child or text closes it with
        // '>', while an end tag right after makes it self-closing.
        boolean openTag = false;
        try {
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG) {
                    if (openTag) {
                        sb.append(">\n");
                    }
                    indent(sb, depth);
                    sb.append('<').append(parser.getName());
                    if (depth == 0) {
                        // The android prefix written before attribute names is declared once, on
                        // the root element.
                        sb.append(" xmlns:android=\"http://schemas.android.com/apk/res/android\"");
                    }
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        sb.append('\n');
                        // Each attribute goes on its own line, two levels deeper than its tag.
                        indent(sb, depth + 2);
                        String namespace = parser.getAttributeNamespace(i);
                        if ("http://schemas.android.com/apk/res/android".equals(namespace)) {
                            sb.append("android:");
                        }
                        sb.append(parser.getAttributeName(i)).append("=\"")
                                .append(attributeValue(parser, resources, i)).append('"');
                    }
                    openTag = true;
                    depth++;
                } else if (type == XmlPullParser.END_TAG) {
                    // Example: an application holding one empty activity prints '<application',
                    // then '>' and an indented '<activity', then ' />' for the activity and
                    // '</application>' at depth 0.
                    depth--;
                    if (openTag) {
                        sb.append(" />\n");
                        openTag = false;
                    } else {
                        indent(sb, depth);
                        sb.append("</").append(parser.getName()).append(">\n");
                    }
                } else if (type == XmlPullParser.TEXT) {
                    if (openTag) {
                        sb.append(">\n");
                        openTag = false;
                    }
                    indent(sb, depth);
                    sb.append(parser.getText()).append('\n');
                }
            }
        } finally {
            parser.close();
        }
        return sb.toString();
    }

    /** A reference ("@123456") is shown by its resource name when the package can resolve it. */
    private static String attributeValue(XmlResourceParser parser, Resources resources, int index) {
        String value = parser.getAttributeValue(index);
        if (value != null && value.length() > 1 && (value.charAt(0) == '@' || value.charAt(0) == '?')) {
            try {
                int id = Integer.parseInt(value.substring(1));
                // Only a decimal id other than 0 is looked up; the '@' or '?' prefix is kept in
                // front of the package:type/entry name.
                if (id != 0) {
                    return value.charAt(0) + resources.getResourceName(id);
                }
            } catch (NumberFormatException | Resources.NotFoundException ignored) {
            }
        }
        // Unresolved or plain values are kept, with double quotes escaped so the attribute stays
        // well formed; null prints as empty.
        return value == null ? "" : value.replace("\"", "&quot;");
    }

    private static void indent(StringBuilder sb, int depth) {
        // Four spaces per level.
        for (int i = 0; i < depth; i++) {
            sb.append("    ");
        }
    }
}
