/*
 * Parses an XML response into a SERPModels.SERPModel with a SAX handler and hands the model to a
 * subclass callback. getSERPModel sets up a namespace-aware reader and runs SERPDataParser, which
 * creates the model at document start, opens lists and holder objects at start tags, and fills
 * them from each element's collected text at end tags. ClientSERPRepository turns parse failures
 * into a message in the static erro field and calls updateUI only on success.
 */
package repository;

import android.content.Context;

import br.com.renrivo.ServiceClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import models.GeneralModel;
import models.SERPModels;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class SERPRepository {

    public static String resposta = "";
    /**
     * Static, so shared by all instances: the message of the last failed parse, cleared by the
     * next successful one.
     */
    private static String erro = null;

    public String getErro() {
        return erro;
    }

    public String getResponse() {
        return resposta;
    }

    public static abstract class ClientSERPRepository extends ServiceClient {

        public ClientSERPRepository(Context contexto){
            super(contexto);
        }

        @Override
        public void responseToModel(String response) {

            try {
                // Parsing comes first; erro is reset and updateUI called only when it returns
                // normally, so a failing response leaves the callback uncalled and erro holding
                // the exception message.
                SERPModels.SERPModel model = getSERPModel(response);
                erro = null;
                updateUI(model);
            } catch (ParserConfigurationException e) {
                erro = e.getMessage();
            } catch (SAXException e) {
                erro = e.getMessage();
            } catch (IOException e) {
                erro = e.getMessage();
            }

        }

        public abstract void updateUI(SERPModels.SERPModel model);
    }

    /**
     * Returns parser.getModel, which is non-null after any parse that reached startDocument,
     * because the model is created there rather than at a particular element.
     */
    public static SERPModels.SERPModel getSERPModel(String response) throws ParserConfigurationException, SAXException, IOException {

        BufferedReader br = new BufferedReader(new StringReader(response));
        InputSource is = new InputSource(br);

        SERPDataParser parser = new SERPDataParser();
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        SAXParser sp = factory.newSAXParser();

        XMLReader reader = sp.getXMLReader();
        // external entities are not resolved
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        reader.setContentHandler(parser);
        reader.parse(is);

        return parser.getModel();

    }

    public static class SERPDataParser extends DefaultHandler {

        /**
         * Lists are created at their container's start tag and items appended at each item's end
         * tag. cadastro, tempEnderecoSelecao, tempTipoCozinhaCombo and tipoCozinha are set back to
         * null when their element ends, and their nullness routes shared tag names in endElement;
         * tempDadosRestaurante is not, so it keeps pointing at the last restaurant.
         */
        private List<SERPModels.SERPModelDadosRestaurante> dadosRestaurantList;
        private List<GeneralModel.EnderecoSelecao> enderecoSelecaoList;
        private List<SERPModels.SERPModelTipoCozinha> tiposCozinhaCombo;
        private SERPModels.SERPModel model;
        private SERPModels.SERPModelDadosRestaurante tempDadosRestaurante;
        private SERPModels.SERPModelTipoCozinha tempTipoCozinhaCombo;
        private GeneralModel.EnderecoSelecao tempEnderecoSelecao;
        private SERPModels.SERPModelDadosRestauranteCadastro cadastro;
        private List<Integer> codigoscozinha;
        private List<SERPModels.SERPModelDadosRestauranteTipoCozinha> tiposCozinhaList;
        private SERPModels.SERPModelDadosRestauranteTipoCozinha tipoCozinha;
        /**
         * Text of the current element, emptied at every start and end tag.
         */
        private String tempString;
        /**
         * Accumulates every chunk of an element's text, as tempString does. It is used for fields
         * that can arrive in pieces, such as long image strings or session ids.
         */
        private StringBuffer buffer = new StringBuffer();

        @Override
        public void startDocument() throws SAXException {
            // A new model per parse means fields from an earlier document never carry over, even
            // when the same handler object is reused.
            model = new SERPModels.SERPModel();
        }

        public SERPModels.SERPModel getModel(){
            return model;
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

            localName = localName.toLowerCase();
            tempString = "";
            buffer = new StringBuffer();

            if (localName.equals("getserpdataresult")) {
                dadosRestaurantList = new ArrayList<>();
                enderecoSelecaoList = new ArrayList<>();
                // Set here so a result without DADOSRESTAURANTES (e.g. an error) still has both
                // lists, empty.
                model.setDADOSRESTAURANTES(dadosRestaurantList);
                model.setENDERECOSELECAO(enderecoSelecaoList);
            } else if (localName.equals("cadastro")) {
                // A cadastro start opens both a new restaurant entry and its registration record;
                // the entry joins the list when cadastro ends, while titlenome, tiposcozinha,
                // estaaberto and the cuisine codes fill whichever entry was created last.
                tempDadosRestaurante = new SERPModels.SERPModelDadosRestaurante();
                cadastro = new SERPModels.SERPModelDadosRestauranteCadastro();
            } else if (localName.equals("dadostipocozinha")) {
                tiposCozinhaCombo = new ArrayList<>();
            } else if (localName.equals("serpmodeltipocozinha")) {
                tempTipoCozinhaCombo = new SERPModels.SERPModelTipoCozinha();
            } else if (localName.equals("enderecoselecao")) {
                tempEnderecoSelecao = new GeneralModel.EnderecoSelecao();
            } else if (localName.equals("codigoscozinha")) {
                codigoscozinha = new ArrayList<>();
            } else if (localName.equals("tiposcozinhalist")) {
                tiposCozinhaList = new ArrayList<>();
            } else if (localName.equals("serpmodeldadosrestaurantetipocozinha")) {
                tipoCozinha = new SERPModels.SERPModelDadosRestauranteTipoCozinha();
            }

        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            // Branches are tried in order and the first match wins, so for shared names the guard
            // order picks the target: codigo goes to cadastro while one is open, else to the open
            // combo cuisine type, else to the open restaurant cuisine type, and with none open it
            // is ignored.
            if (localName.toLowerCase().equals("qtderestaurantes")) {
                model.setQTDERESTAURANTES(Integer.parseInt(tempString));
            } else if (localName.toLowerCase().equals("nome") && cadastro != null) {
                cadastro.setNOME(tempString);
            } else if (localName.toLowerCase().equals("bairro") && cadastro != null) {
                // Inside an enderecoselecao the address fields go to the selection rather than the
                // registration record.
                if (tempEnderecoSelecao == null) {
                    cadastro.setBAIRRO(tempString);
                } else {
                    tempEnderecoSelecao.setBAIRRO(tempString);
                }
            } else if (localName.toLowerCase().equals("cidade") && cadastro != null) {
                if (tempEnderecoSelecao == null) {
                    cadastro.setCIDADE(tempString);
                } else {
                    tempEnderecoSelecao.setCIDADE(tempString);
                }
            } else if (localName.toLowerCase().equals("endereco") && cadastro != null) {
                if (tempEnderecoSelecao == null) {
                    cadastro.setENDERECO(tempString);
                } else {
                    tempEnderecoSelecao.setENDERECO(tempString);
                }
            } else if (localName.toLowerCase().equals("imagemformatada") && cadastro != null) {
                // Reads the StringBuffer, which holds the same text as tempString; both collect
                // every chunk since the element started.
                cadastro.setImagemFormatada(buffer.toString());
            } else if (localName.toLowerCase().equals("tempromocao") && cadastro != null) {
                cadastro.setTemPromocao(Boolean.parseBoolean(tempString));
            } else if (localName.toLowerCase().equals("codigo") && cadastro != null) {
                // Short.parseShort takes only -32768 to 32767 and throws NumberFormatException on
                // empty or other text.
                cadastro.setCODIGO(Short.parseShort(tempString));
            } else if (localName.toLowerCase().equals("filial") && cadastro != null) {
                cadastro.setFILIAL(Short.parseShort(tempString));
            } else if (localName.toLowerCase().equals("numeroestrelas") && cadastro != null) {
                cadastro.setNumeroEstrelas(Integer.parseInt(tempString));
            } else if (localName.toLowerCase().equals("endereco") && tempEnderecoSelecao != null) {
                // Reached only when no cadastro is open, since an open cadastro takes these names
                // in the branches above.
                tempEnderecoSelecao.setENDERECO(tempString);
            } else if (localName.toLowerCase().equals("bairro") && tempEnderecoSelecao != null) {
                tempEnderecoSelecao.setBAIRRO(tempString);
            } else if (localName.toLowerCase().equals("cidade") && tempEnderecoSelecao != null) {
                tempEnderecoSelecao.setCIDADE(tempString);
            } else if (localName.toLowerCase().equals("cadastro")) {
                // Appends to the same list object the root start gave the model, so the model sees
                // each entry without being set again; three cadastro elements give three entries.
                tempDadosRestaurante.setCADASTRO(cadastro);
                cadastro = null;
                dadosRestaurantList.add(tempDadosRestaurante);
            } else if (localName.toLowerCase().equals("dadosrestaurantes")) {
                model.setDADOSRESTAURANTES(dadosRestaurantList);
            } else if (localName.toLowerCase().equals("enderecoselecao")) {
                enderecoSelecaoList.add(tempEnderecoSelecao);
                tempEnderecoSelecao = null;
            } else if (localName.toLowerCase().equals("titleprincipal")) {
                model.setTITLEPRINCIPAL(tempString);
            } else if (localName.toLowerCase().equals("titlenome")) {
                // No guard: the text goes to the restaurant entry created by the latest cadastro
                // start.
                tempDadosRestaurante.setTITLENOME(tempString);
            } else if (localName.toLowerCase().equals("tiposcozinha")) {
                tempDadosRestaurante.setTIPOSCOZINHA(tempString);
            } else if (localName.toLowerCase().equals("tiposcozinhafavorita")) {
                tempDadosRestaurante.setTIPOSCOZINHAFAVORITA(tempString);
            } else if (localName.toLowerCase().equals("estaaberto")) {
                tempDadosRestaurante.setEstaAberto(Boolean.parseBoolean(tempString));
            } else if (localName.toLowerCase().equals("codigo") && tempTipoCozinhaCombo != null) {
                tempTipoCozinhaCombo.setCODIGO(Integer.parseInt(tempString));
            } else if (localName.toLowerCase().equals("descricao") && tempTipoCozinhaCombo != null) {
                tempTipoCozinhaCombo.setDESCRICAO(tempString);
            } else if (localName.toLowerCase().equals("serpmodeltipocozinha")) {
                tiposCozinhaCombo.add(tempTipoCozinhaCombo);
                tempTipoCozinhaCombo = null;
            } else if (localName.toLowerCase().equals("dadostipocozinha")) {
                model.setDADOSTIPOCOZINHA(tiposCozinhaCombo);
            } else if (localName.toLowerCase().equals("int") && codigoscozinha != null) {
                // Each int element's text is parsed and appended to the current cuisine code list;
                // before any codigoscozinha start, int elements are ignored.
                codigoscozinha.add(Integer.parseInt(tempString));
            } else if (localName.toLowerCase().equals("codigoscozinha")) {
                tempDadosRestaurante.setCODIGOSCOZINHA(codigoscozinha);
            } else if (localName.toLowerCase().equals("sessionid")) {
                model.setSessionId(buffer.toString());
            } else if (localName.toLowerCase().equals("tiposcozinhalist")) {
                tempDadosRestaurante.setTiposCozinhaList(tiposCozinhaList);
            } else if (localName.toLowerCase().equals("serpmodeldadosrestaurantetipocozinha")) {
                tiposCozinhaList.add(tipoCozinha);
                tipoCozinha = null;
            } else if (localName.toLowerCase().equals("codigo") && tipoCozinha != null) {
                // Reached only when neither a cadastro nor a combo cuisine type is open, since
                // those branches come first.
                tipoCozinha.setCodigo(Integer.parseInt(tempString));
            } else if (localName.toLowerCase().equals("descricao") && tipoCozinha != null) {
                tipoCozinha.setDescricao(tempString);
            }
            // Resetting after each end tag means a parent's end sees only text after its last
            // child, so values are read from leaf elements.
            tempString = "";
            buffer = new StringBuffer();
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            // Every chunk goes to both holders; for example chunks "ab" and "c" leave "abc" in
            // each.
            tempString += new String(ch, start, length);
            this.buffer.append(new String(ch, start, length));
        }

    }

}
