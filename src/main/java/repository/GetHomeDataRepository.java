/*
 * Builds a HomeModels.HomeModel from an XML reply: top-level flags and strings, the dadosusuario
 * object, a list of enderecoselecao addresses, reorderable orders with their item lines, and two
 * restaurant lists, restaurantesavaliacao and restaurantespromocao. getHomeModel runs a
 * namespace-aware SAX parse with a fresh GetHomeDataParser.
 * GetHomeDataRepositoryClient.responseToModel calls it and gives the result to the subclass's
 * updateUI. The parser keeps one in-progress object per nesting level and routes each closing
 * field by which of those objects is non-null. Because of this, the target of a tag such as cep,
 * cidade or endereco depends on the elements enclosing it.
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

import models.GeneralModel;
import models.HomeModels;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class GetHomeDataRepository {

    /**
     * Same reader setup as the other repositories, with external entities switched off; returns
     * null when gethomedataresult never opens and no top-level field is met.
     */
    public static HomeModels.HomeModel getHomeModel(String response) throws ParserConfigurationException, SAXException, IOException {
        BufferedReader br = new BufferedReader(new StringReader(response));
        InputSource is = new InputSource(br);
        GetHomeDataParser parser = new GetHomeDataParser();
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        SAXParser sp = factory.newSAXParser();
        XMLReader reader = sp.getXMLReader();
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        reader.setContentHandler(parser);
        reader.parse(is);
        return parser.model;
    }

    public static class GetHomeDataParser extends DefaultHandler {

        /**
         * Created when gethomedataresult opens; every top-level setter in endElement writes into
         * it.
         */
        private HomeModels.HomeModel model;
        /**
         * Receives only cepfavorito here, and is attached to the model when dadosusuario closes,
         * after all its children.
         */
        private HomeModels.HomeModelDadosUsuario dadosusuario;
        // listas e listas temporarias
        private List<GeneralModel.EnderecoSelecao> enderecoselecao;
        /**
         * Non-null only between an inner enderecoselecao opening and closing; endElement relies on
         * this to tell address fields from the top-level cep.
         */
        private GeneralModel.EnderecoSelecao tempEnderecoSelecao;
        /**
         * Created at pedidosrefazer, given its pedidos list when pedidos closes, and attached to
         * the model when pedidosrefazer closes.
         */
        private HomeModels.HomeModelPedidosRefazer pedidosrefazer;
        private List<HomeModels.HomeModelPedidosRefazerItem> pedidos;
        /**
         * The order being read; it is appended to pedidos and set to null when
         * homemodelpedidosrefazeritem closes, so order fields are expected inside that element.
         */
        private HomeModels.HomeModelPedidosRefazerItem tempPedido;

        /**
         * Recreated at each itens opening and set to null once handed to the current order, so
         * every order gets its own item list.
         */
        private List<HomeModels.HomeModelPedidosRefazerItemOpcao> itens;
        private HomeModels.HomeModelPedidosRefazerItemOpcao tempItem;

        /**
         * Non-null from restaurantesavaliacao opening until its closing; while it is non-null, an
         * opening homemodelrestaurantes starts a rated entry instead of a promoted one.
         */
        private List<HomeModels.HomeModelRestaurantes> restaurantesavaliacao;
        private HomeModels.HomeModelRestaurantes tempRestauranteAvaliacao;


        /**
         * Created when restaurantespromocao opens and cleared once attached to the model at its
         * closing.
         */
        private List<HomeModels.HomeModelRestaurantes> restaurantespromocao;
        private HomeModels.HomeModelRestaurantes tempRestaurantePromocao;

        /**
         * Collects text across several characters calls, e.g. chunks "Rua " and "A" become "Rua
         * A".
         */
        private String tempString = "";


        @Override
        public void startElement(String uri, String localName, String qName, Attributes attr) throws SAXException {
            // Clearing at every opening tag keeps a parent's leading text out of its first child's
            // value.
            tempString = "";

            String s = localName.toLowerCase();
            // Names are compared in lower case, so tag matching ignores letter case.
            if(s.equals("gethomedataresult")) {
                model = new HomeModels.HomeModel();
            }
            else if(s.equals("dadosusuario")) {
                dadosusuario = new HomeModels.HomeModelDadosUsuario();
            }
            // a primeira tag enderecoselecao abre a lista, as seguintes abrem os itens
            else if(s.equals("enderecoselecao") && enderecoselecao == null) {
                enderecoselecao = new ArrayList<GeneralModel.EnderecoSelecao>();
            }
            else if(s.equals("enderecoselecao")) {
                // Trace: an outer enderecoselecao holding two inner ones creates the list at the
                // first tag and one item at each of the other two. The list is never reset, so
                // only the first enderecoselecao in a document opens the list.
                tempEnderecoSelecao = new GeneralModel.EnderecoSelecao();
            }
            else if(s.equals("pedidosrefazer")) {
                pedidosrefazer  = new HomeModels.HomeModelPedidosRefazer();
            }
            else if(s.equals("pedidos")) {
                pedidos = new ArrayList<HomeModels.HomeModelPedidosRefazerItem>();
            }
            else if(s.equals("homemodelpedidosrefazeritem")) {
                tempPedido = new HomeModels.HomeModelPedidosRefazerItem();
            }
            else if(s.equals("itens")) {
                itens = new ArrayList<HomeModels.HomeModelPedidosRefazerItemOpcao>();
            }
            else if(s.equals("homemodelpedidosrefazeritemopcao")) {
                tempItem = new HomeModels.HomeModelPedidosRefazerItemOpcao();
            }
            else if(s.equals("restaurantesavaliacao")) {
                restaurantesavaliacao = new ArrayList<HomeModels.HomeModelRestaurantes>();
            }
            else if(s.equals("homemodelrestaurantes") && restaurantesavaliacao != null) {
                tempRestauranteAvaliacao = new HomeModels.HomeModelRestaurantes();
            }
            else if(s.equals("restaurantespromocao")) {
                restaurantespromocao = new ArrayList<HomeModels.HomeModelRestaurantes>();
            }
            else if(s.equals("homemodelrestaurantes") && restaurantespromocao != null) {
                tempRestaurantePromocao = new HomeModels.HomeModelRestaurantes();
            }

        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            String s = localName.toLowerCase();

            // Taken as the top-level cep only when no address item is open; inside an item,
            // tempEnderecoSelecao is set and the later cep branch fills the item instead.
            if(s.equals("cep") && tempEnderecoSelecao == null) {
                model.setCEP(tempString);
            }
            else if(s.equals("cookiecep")) {
                model.setCOOKIECEP(tempString);
            }
            else if(s.equals("cookieemail")) {
                model.setCOOKIEEMAIL(tempString);
            }
            else if(s.equals("css")) {
                model.setCSS(tempString);
            }
            else if(s.equals("dadosusuario")) {
                // dadosusuario closes after its children, so the object is complete when attached.
                model.setDADOSUSUARIO(dadosusuario);
            }
            else if(s.equals("cepfavorito")) {
                dadosusuario.setCEPFAVORITO(tempString);
            }
            else if(s.equals("emailnews")) {
                model.setEMAILNEWS(tempString);
            }
            else if(s.equals("enderecoselecao") && tempEnderecoSelecao == null) {
                // The outer enderecoselecao closes with no item open, so this closing hands the
                // whole list to the model; an inner closing instead appends the current item and
                // clears it.
                model.setENDERECOSELECAO(enderecoselecao);
            }
            else if(s.equals("enderecoselecao")) {
                enderecoselecao.add(tempEnderecoSelecao);
                tempEnderecoSelecao = null;
            }
            else if(s.equals("bairro") && tempEnderecoSelecao != null) {
                tempEnderecoSelecao.setBAIRRO(tempString);
            }
            else if(s.equals("cep") && tempEnderecoSelecao != null) {
                tempEnderecoSelecao.setCEP(tempString);
            }
            else if(s.equals("cidade") && tempEnderecoSelecao != null) {
                tempEnderecoSelecao.setCIDADE(tempString);
            }
            else if(s.equals("endereco") && tempEnderecoSelecao != null) {
                tempEnderecoSelecao.setENDERECO(tempString);
            }
            else if(s.equals("estado") && tempEnderecoSelecao != null) {
                tempEnderecoSelecao.setESTADO(tempString);
            }
            else if(s.equals("selected") && tempEnderecoSelecao != null) {
                tempEnderecoSelecao.setSELECTED(tempString);
            }
            else if (s.equals("title") && tempEnderecoSelecao != null) {
                tempEnderecoSelecao.setTITLE(tempString);
            }
            else if (s.equals("erro")) {
                // Only "true", in any case, becomes true; other text, including empty, becomes
                // false.
                model.setERRO(Boolean.parseBoolean(tempString));
            }
            else if (s.equals("erromensagem")) {
                model.setERROMENSAGEM(tempString);
            }
            else if (s.equals("listarestaurantes")) {
                model.setLISTARESTAURANTES(tempString);
            }
            else if (s.equals("logado")) {
                model.setLOGADO(Boolean.parseBoolean(tempString));
            }
            else if (s.equals("logoparceiro")) {
                model.setLOGOPARCEIRO(tempString);
            }
            else if (s.equals("nomenews")) {
                model.setNOMENEWS(tempString);
            }
            else if (s.equals("pedidosrefazer")) {
                model.setPEDIDOSREFAZER(pedidosrefazer);
            }
            else if (s.equals("pedidos")) {
                // Attaches the list object itself; homemodelpedidosrefazeritem closings that come
                // afterwards still add to it.
                pedidosrefazer.setPEDIDOS(pedidos);
            }
            else if (s.equals("homemodelpedidosrefazeritem")) {
                // Clearing tempPedido marks that no order is open until the next
                // homemodelpedidosrefazeritem.
                pedidos.add(tempPedido);
                tempPedido = null;
            }
            else if (s.equals("datapedido")) {
                tempPedido.setDATAPEDIDO(tempString);
            }
            else if (s.equals("descrpagtopedido")) {
                tempPedido.setDESCRPAGTOPEDIDO(tempString);
            }
            else if (s.equals("datapedidoformatada")) {
                tempPedido.setDATAPEDIDOFORMATADA(tempString);
            }
            else if (s.equals("horapedido")) {
                tempPedido.setHORAPEDIDO(tempString);
            }
            else if (s.equals("iconepagtopedido")) {
                tempPedido.setICONEPAGTOPEDIDO(tempString);
            }
            else if (s.equals("itens")) {
                // Hands the list to the current order and clears it, so itens is expected inside
                // homemodelpedidosrefazeritem.
                tempPedido.setITENS(itens);
                itens = null;
            }
            else if (s.equals("homemodelpedidosrefazeritemopcao")) {
                // Appends the finished item line; itens must still be open, as it is only cleared
                // when itens closes.
                itens.add(tempItem);
                tempItem = null;
            }
            else if (s.equals("nomeprato")) {
                tempItem.setNOMEPRATO(tempString);
            }
            else if (s.equals("obsprato")) {
                tempItem.setOBSPRATO(tempString);
            }
            else if (s.equals("qtdeprato")) {
                tempItem.setQTDEPRATO(tempString);
            }
            else if (s.equals("textoopcoes")) {
                tempItem.setTEXTOOPCOES(tempString);
            }
            else if (s.equals("valorprato")) {
                tempItem.setVALORPRATO(tempString);
            }
            else if (s.equals("valorunitario")) {
                tempItem.setVALORUNITARIO(tempString);
            }
            else if (s.equals("imagemrestauranteformatada")) {
                tempPedido.setIMAGEMFORMATADA(tempString);
            }
            else if (s.equals("logorestaurante")) {
                tempPedido.setLOGORESTAURANTE(tempString);
            }
            else if (s.equals("nomerestaurante")) {
                tempPedido.setNOMERESTAURANTE(tempString);
            }
            else if (s.equals("nropedido")) {
                // Integer.parseInt turns "1234" into 1234; empty or non-numeric text throws
                // NumberFormatException.
                tempPedido.setNROPEDIDO(Integer.parseInt(tempString));
            }
            else if (s.equals("ptosfidelidade")) {
                tempPedido.setPTOSFIDELIDADE(tempString);
            }
            else if (s.equals("taxaentrega")) {
                tempPedido.setTAXAENTREGA(tempString);
            }
            else if (s.equals("titlerestaurante")) {
                tempPedido.setTITLERESTAURANTE(tempString);
            }
            else if (s.equals("vldesconto")) {
                tempPedido.setVLDESCONTO(tempString);
            }
            else if (s.equals("vlsubtotal")) {
                tempPedido.setVLSUBTOTAL(tempString);
            }
            else if (s.equals("vltotalpedido")) {
                tempPedido.setVLTOTALPEDIDO(tempString);
            }
            else if (s.equals("tempedidosrefazer")) {
                // tempedidosrefazer is read as a boolean flag on the pedidosrefazer object, not on
                // the model.
                pedidosrefazer.setTEMPEDIDOSREFAZER(Boolean.parseBoolean(tempString));
            }
            else if(s.equals("imagemrestauranteformatada")) {
                tempPedido.setIMAGEMFORMATADA(tempString);
            }
            else if (s.equals("restaurantesavaliacao")) {
                // Clearing the list here is what lets later homemodelrestaurantes openings be
                // taken as promoted entries.
                model.setRESTAURANTESAVALIACAO(restaurantesavaliacao);
                restaurantesavaliacao = null;
            }
            else if (s.equals("homemodelrestaurantes")) {
                // The rated entry is checked first; an entry opened as promoted leaves
                // tempRestauranteAvaliacao null and is added to restaurantespromocao.
                if(tempRestauranteAvaliacao != null) {
                    restaurantesavaliacao.add(tempRestauranteAvaliacao);
                    tempRestauranteAvaliacao = null;
                }
                else {
                    restaurantespromocao.add(tempRestaurantePromocao);
                    tempRestaurantePromocao = null;
                }
            }
            else if(s.equals("cidade")) {
                // Gets here only when no address item is open; the open restaurant entry takes the
                // value, and with none open the value is dropped.
                if(tempRestauranteAvaliacao != null) {
                    tempRestauranteAvaliacao.setCIDADE(tempString);
                }
                else if(tempRestaurantePromocao != null) {
                    tempRestaurantePromocao.setCIDADE(tempString);
                }
            }
            else if(s.equals("codigo")) {
                if(tempRestauranteAvaliacao != null) {
                    // Short.parseShort accepts -32768 to 32767, so "120" works while "40000" or
                    // empty text throws NumberFormatException.
                    tempRestauranteAvaliacao.setCODIGO(Short.parseShort(tempString));
                }
                else if(tempRestaurantePromocao != null) {
                    tempRestaurantePromocao.setCODIGO(Short.parseShort(tempString));
                }
            }
            else if(s.equals("descpromo")) {
                if(tempRestauranteAvaliacao != null) {
                    tempRestauranteAvaliacao.setDESCPROMO(tempString);
                }
                else if(tempRestaurantePromocao != null) {
                    tempRestaurantePromocao.setDESCPROMO(tempString);
                }
            }
            else if(s.equals("endereco")) {
                if(tempRestauranteAvaliacao != null) {
                    tempRestauranteAvaliacao.setENDERECO(tempString);
                }
                else if(tempRestaurantePromocao != null) {
                    tempRestaurantePromocao.setENDERECO(tempString);
                }
            }
            else if(s.equals("estado")) {
                if(tempRestauranteAvaliacao != null) {
                    tempRestauranteAvaliacao.setESTADO(tempString);
                }
                else if(tempRestaurantePromocao != null) {
                    tempRestaurantePromocao.setESTADO(tempString);
                }
            }
            else if(s.equals("filial")) {
                if(tempRestauranteAvaliacao != null) {
                    tempRestauranteAvaliacao.setFILIAL(Short.parseShort(tempString));
                }
                else if(tempRestaurantePromocao != null) {
                    tempRestaurantePromocao.setFILIAL(Short.parseShort(tempString));
                }
            }
            else if(s.equals("foto")) {
                if(tempRestauranteAvaliacao != null) {
                    tempRestauranteAvaliacao.setFOTO(tempString);
                }
                else if(tempRestaurantePromocao != null) {
                    tempRestaurantePromocao.setFOTO(tempString);
                }
            }
            else if(s.equals("imagemestrelas")) {
                if(tempRestauranteAvaliacao != null) {
                    tempRestauranteAvaliacao.setIMAGEMESTRELAS(tempString);
                }
                else if(tempRestaurantePromocao != null) {
                    tempRestaurantePromocao.setIMAGEMESTRELAS(tempString);
                }
            }
            else if(s.equals("mediageral")) {
                if(tempRestauranteAvaliacao != null) {
                    // Float.parseFloat needs a dot as decimal separator: "4.5" gives 4.5f, while
                    // "4,5" throws NumberFormatException.
                    tempRestauranteAvaliacao.setMEDIAGERAL(Float.parseFloat(tempString));
                }
                else if(tempRestaurantePromocao != null) {
                    tempRestaurantePromocao.setMEDIAGERAL(Float.parseFloat(tempString));
                }
            }
            else if(s.equals("nome")) {
                if(tempRestauranteAvaliacao != null) {
                    tempRestauranteAvaliacao.setNOME(tempString);
                }
                else if(tempRestaurantePromocao != null) {
                    tempRestaurantePromocao.setNOME(tempString);
                }
            }
            else if(s.equals("numeroestrelas")) {
                if(tempRestauranteAvaliacao != null) {
                    tempRestauranteAvaliacao.setNUMEROESTRELAS(tempString);
                }
                else if(tempRestaurantePromocao != null) {
                    tempRestaurantePromocao.setNUMEROESTRELAS(tempString);
                }
            }
            else if(s.equals("taxapromo")) {
                if(tempRestauranteAvaliacao != null) {
                    tempRestauranteAvaliacao.setTAXAPROMO(tempString);
                }
                else if(tempRestaurantePromocao != null) {
                    tempRestaurantePromocao.setTAXAPROMO(tempString);
                }
            }
            else if(s.equals("tiposcozinha")) {
                if(tempRestauranteAvaliacao != null) {
                    tempRestauranteAvaliacao.setTIPOSCOZINHA(tempString);
                }
                else if(tempRestaurantePromocao != null) {
                    tempRestaurantePromocao.setTIPOSCOZINHA(tempString);
                }
            }
            // lista de restaurantespromocao
            else if (s.equals("restaurantespromocao")) {
                // Clearing afterwards means a later homemodelrestaurantes is no longer matched as
                // promoted unless a new restaurantespromocao opens.
                model.setRESTAURANTESPROMOCAO(restaurantespromocao);
                restaurantespromocao = null;
            }
            else if (s.equals("select")) {
                // Boolean.parseBoolean: "True" gives true, "1" gives false.
                model.setSELECT(Boolean.parseBoolean(tempString));
            }
            else if (s.equals("temcookiecep")) {
                model.setTEMCOOKIECEP(Boolean.parseBoolean(tempString));
            }
            else if (s.equals("temcookieemail")) {
                model.setTEMCOOKIEEMAIL(Boolean.parseBoolean(tempString));
            }
            else if (s.equals("titleprincipal")) {
                model.setTITLEPRINCIPAL(tempString);
            }
            else if (s.equals("urlparceiro")) {
                model.setURLPARCEIRO(tempString);
            }
            // Cleared after each close too, so a parent's closing tag sees only text written after
            // its last child.
            tempString = "";
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            //o texto de um elemento pode chegar em varias partes
            tempString += new String(ch, start, length);
        }

    }

    public static abstract class GetHomeDataRepositoryClient extends ServiceClient {

        public GetHomeDataRepositoryClient(Context contexto) {
            super(contexto);
        }

        @Override
        public void responseToModel(String response) {
            try {
                HomeModels.HomeModel model = getHomeModel(response);
                // updateUI is reached only after a successful parse; checked parse exceptions are
                // logged at debug level and no model is delivered.
                updateUI(model);

            } catch (ParserConfigurationException e) {
                Log.d("ParserConfigurationException", e.getMessage());
            } catch (IOException e) {
                Log.d("IOException", e.getMessage());
            } catch (SAXException e) {
                Log.d("SAXException", e.getMessage());
            }
        }

        public abstract void updateUI(HomeModels.HomeModel model);
    }
}
