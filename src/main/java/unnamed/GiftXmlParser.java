/*
 * Pull-parses a promotion list into GiftItem objects. Every start tag named app, at any depth,
 * becomes one item in document order, and other tags and text are skipped.
 */
package unnamed;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads a promotion list. Both lists (the gift list and the dialog list) have the same format:
 * <pre>
 * &lt;apps&gt;
 *     &lt;app package="com.example.app" name="Title" icon="icons/app.png" image="images/app.png"/&gt;
 * &lt;/apps&gt;
 * </pre>
 * icon and image may be left out; relative addresses are resolved against GiftManager.baseUrl
 * when the pictures are fetched.
 */
public class GiftXmlParser {
    public GiftXmlParser(Context context, boolean isDialogList) {
    }

    public ArrayList<GiftItem> parse(InputStream stream) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        // A null encoding lets the parser detect it from the XML declaration or byte order mark.
        parser.setInput(stream, null);
        ArrayList<GiftItem> list = new ArrayList<GiftItem>();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && "app".equals(parser.getName())) {
                // Absent attributes come through as null, and no item is dropped for a missing
                // package or name.
                list.add(new GiftItem(parser.getAttributeValue(null, "package"), parser.getAttributeValue(null, "name"),
                        parser.getAttributeValue(null, "icon"), parser.getAttributeValue(null, "image")));
            }
        }
        // A document with no app tags gives an empty list, not null. Malformed XML throws.
        return list;
    }
}
