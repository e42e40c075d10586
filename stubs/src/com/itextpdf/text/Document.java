// Stand-in for iText 5 (com.itextpdf.text), which is AGPL: hands on to OpenPDF (com.lowagie.text).
package com.itextpdf.text;

public class Document extends com.lowagie.text.Document {
    public Document(Rectangle pageSize) {
        super(pageSize);
    }

    public boolean add(Image image) {
        return add(image.image);
    }
}
