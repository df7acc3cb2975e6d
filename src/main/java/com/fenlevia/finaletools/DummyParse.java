package com.fenlevia.finaletools;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

/**
 * A warm-up parse of a tiny MusicXML document run before each import, so that the XML parser
 * classes and the catalog resolver are loaded before the real file is read.
 */
final class DummyParse {
    private final ErrorReport errorReport;

    private static final String DUMMY_XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<score-partwise version=\"4.0\"><part-list/></score-partwise>";

    DummyParse(Pdk fx, ErrorReport errorReport) {
        this.errorReport = errorReport;
    }

    /**
     * Parses the dummy document. Never throws: a failure is reported, and the real parse reports
     * its own failures.
     */
    void run() {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder parser = factory.newDocumentBuilder();
            parser.setEntityResolver(DomTools.getCatalogResolver());
            parser.parse(new InputSource(new StringReader(DUMMY_XML)));
        } catch (Exception e) {
            Object[] arguments = { e.getLocalizedMessage() };
            errorReport.logError((short) 48, "XmlSetup", arguments);
        }
    }
}
