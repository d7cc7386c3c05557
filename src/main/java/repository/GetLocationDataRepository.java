/*
 * Turns an XML service response into a list of LocationData and passes it to a subclass's
 * updateUI. GetLocationDataRepositoryClient.responseToModel takes the raw response text and calls
 * getLocationDataList. That method builds a namespace-aware SAX reader, installs a fresh
 * GetLocationDataParser as its content handler, and returns the list the handler filled. The
 * handler creates the list when a getlocationdataresult element opens and one LocationData per
 * locationdata element, and it copies address and zipcode text into the current LocationData.
 * Checked parse exceptions are logged, and updateUI is then not called.
 */
package repository;

import android.content.Context;
import android.util.Log;

import br.com.renrivo.ServiceClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import models.LocationData;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class GetLocationDataRepository {

    public abstract static class GetLocationDataRepositoryClient extends ServiceClient{

        public GetLocationDataRepositoryClient(Context contexto) {
            super(contexto);
        }

        /**
         * updateUI gets whatever list the handler built, and that list is null when the response
         * has no getlocationdataresult element. A SAXException, ParserConfigurationException or
         * IOException is logged under a tag naming its class, and updateUI is skipped.
         */
        @Override
        public void responseToModel(String response) {

            try {
                List<LocationData> model = getLocationDataList(response);
                updateUI(model);
            } catch (SAXException e) {
                Log.d("SAXException",e.getMessage());
            } catch (ParserConfigurationException e) {
                Log.d("ParserConfigurationException", e.getMessage());
            } catch (IOException e) {
                Log.d("IOException",e.getMessage());
            }
        }

        public abstract void updateUI(List<LocationData> locations);
    }


    /**
     * Builds a new reader and handler on each call, so no parse state carries over from earlier
     * responses.
     */
    private static List<LocationData> getLocationDataList(String response) throws SAXException, ParserConfigurationException, IOException {
        BufferedReader br = new BufferedReader(new StringReader(response));
        InputSource is = new InputSource(br);
        GetLocationDataParser parser = new GetLocationDataParser();
        SAXParserFactory factory = null;
        SAXParser sp = null;
        XMLReader reader;


        factory = SAXParserFactory.newInstance();
        // Namespace awareness makes the reader fill in localName, which is the only name the
        // handler matches on.
        factory.setNamespaceAware(true);
        sp = factory.newSAXParser();
        reader = sp.getXMLReader();
        // external entities and DTDs resolve to nothing
        reader.setEntityResolver(new EntityResolver() {
            @Override
            public InputSource resolveEntity(String publicId, String systemId) {
                return new InputSource(new StringReader(""));
            }
        });
        reader.setContentHandler(parser);

        reader.parse(is);
        // This is the handler's own list object. Entries appear in the order their locationdata
        // end tags were read.
        return parser.locations;
    }

    public static class GetLocationDataParser extends DefaultHandler{

        /**
         * Created at the opening getlocationdataresult tag. Each finished locationdata entry is
         * appended to it.
         */
        private List<LocationData> locations;
        /**
         * The entry whose address and zipcode child tags are being read. It is replaced at each
         * locationdata start tag.
         */
        private LocationData tempLocation;

        private String tempString;

        @Override
        public void characters(char[] ch, int start, int length) {
            //o texto de um elemento pode chegar em varias partes
            tempString += new String(ch, start, length);
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attr)
                throws SAXException {
            // Clearing the text here keeps text that comes before a child tag out of that child's
            // value.
            tempString = "";

            // Lowercasing makes tag matching case-insensitive, so ZipCode and ZIPCODE both match
            // zipcode.
            String s = localName.toLowerCase();

            if(s.equals("getlocationdataresult")){
                locations = new ArrayList<LocationData>();
            }
            else if(s.equals("locationdata")){
                tempLocation = new LocationData();
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException {

            String s = localName.toLowerCase();
            // The entry is added when its end tag arrives, after its address and zipcode children
            // have set its fields.
            if(s.equals("locationdata")){
                locations.add(tempLocation);
            }
            else if(s.equals("address")){
                tempLocation.setAddress(tempString);
            }
            else if(s.equals("zipcode")){
                tempLocation.setZipCode(tempString);
            }

            // Clearing the text here keeps it from carrying into the next sibling's text.
            tempString = "";
        }

    }
}
