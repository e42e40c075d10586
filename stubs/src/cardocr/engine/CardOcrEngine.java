// Stand-in for the card camera and the card recognition service: the card held before the camera is
// described by a data file (setting -Dcardocr.card=<file>, default stubs/cardocr/card.properties), one
// "<card type>.<field>=<value>" line per printed field; recognising a side returns that side's fields.
package cardocr.engine;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class CardOcrEngine {
    private CardOcrEngine() {
    }

    /**
     * Takes a picture and reads the fields of the given card side from it.
     *
     * @throws IOException when no card of that side is before the camera
     */
    public static Map<String, String> recognize(String cardType) throws IOException {
        Properties card = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(
                System.getProperty("cardocr.card", "stubs/cardocr/card.properties")), StandardCharsets.UTF_8)) {
            card.load(in);
        }
        Map<String, String> fields = new HashMap<>();
        String prefix = cardType + ".";
        for (String key : card.stringPropertyNames()) {
            if (key.startsWith(prefix)) {
                fields.put(key.substring(prefix.length()), card.getProperty(key));
            }
        }
        if (fields.isEmpty()) {
            throw new IOException("no " + cardType + " recognised");
        }
        return fields;
    }
}
