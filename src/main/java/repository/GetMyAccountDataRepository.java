/*
 * Parses the account-page XML response, and also a saveaccountaddressresult response, into one
 * MyAccountModel tree for a subclass's updateUI. GetMyAccountClientRepository.responseToModel
 * calls getMyAccountDataModel, which runs a fresh GetMyAccountDataParser over the text and returns
 * the model it built. The handler keeps one field for each container that can be open:
 * startElement creates an empty object or list when the container's tag opens, the end tags of
 * leaf elements copy the collected text into the current container, and the container's own end
 * tag attaches it to its parent. Several tag names appear under more than one parent, for example
 * cod, nome, bairro, cep, pgorigem and exibepassos. For those, the null checks in endElement and
 * the order of its else-if chain decide which object receives the value.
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

import models.MyAccountModels;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class GetMyAccountDataRepository {

    public static class GetMyAccountDataParser extends DefaultHandler{

        /**
         * The root object that getMyAccountDataModel returns. It is created by either result tag
         * and stays null if neither tag appears.
         */
        private MyAccountModels.MyAccountModel model;
        private MyAccountModels.MeusPedidos meusPedidos;
        private List<MyAccountModels.MeusPedidosPedido> listapedidos;
        /**
         * The order whose child tags are being read. It is set to null when that order is appended
         * to listapedidos.
         */
        private MyAccountModels.MeusPedidosPedido tempPedido;
        private List<MyAccountModels.MeusPedidosPedidoItem> itens;
        private MyAccountModels.MeusPedidosPedidoItem tempItem;
        /**
         * Attached to model at the minhaconta end tag but not set to null there, so the leaf tags
         * after it in endElement still write into it.
         */
        private MyAccountModels.MinhaContaModelData minhaConta;
        private MyAccountModels.MinhaContaModelDataCadastro cadastro;
        private List<MyAccountModels.MinhaContaModelDataSelect> anos;
        private List<MyAccountModels.MinhaContaModelDataSelect> dias;
        private List<MyAccountModels.MinhaContaModelDataSelect> meses;
        /**
         * One field is shared by the anos, dias and meses lists. endElement picks the target list
         * by checking which list field is still non-null.
         */
        private MyAccountModels.MinhaContaModelDataSelect tempDataSelect;
        /**
         * The seltimes and times lists both collect text from elements named string. Whichever
         * list is open takes each value.
         */
        private List<String> seltimes;
        private List<String> times;
        private List<MyAccountModels.MinhaContaModelDataEndereco> enderecos;
        private MyAccountModels.MinhaContaModelDataEndereco tempEndereco;
        /**
         * The cuisine list. Its items also use the cod and nome tags, which route here only once
         * cadastro is null.
         */
        private List<MyAccountModels.MinhaContaModelDataCheck> listaCozinha;
        private MyAccountModels.MinhaContaModelDataCheck tempCozinha;
        /**
         * The new-address block. Its fields share tag names with the saved addresses in enderecos.
         */
        private MyAccountModels.MyAccountNewAddressModel novoEndereco;

        /**
         * The text of the current element. It is reset to empty at every start and end tag.
         */
        private String tempString = "";

        @Override
        public void characters(char[] ch, int start, int length) {
            //o texto de um elemento pode chegar em varias partes
            tempString += new String(ch, start, length);
        }

        @Override
        public void startDocument() throws SAXException {
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attr)
                throws SAXException {

            // Clearing the text at each start tag drops any text collected before a child element
            // opens.
            tempString = "";

            String s = localName.toLowerCase();

            // Both result tags start a new root, so one handler reads both the account response
            // and the save-address response.
            if(s.equals("getmyaccountdataresult") || s.equals("saveaccountaddressresult")){
                model = new MyAccountModels.MyAccountModel();
            }
            else if(s.equals("meuspedidos")){
                meusPedidos = new MyAccountModels.MeusPedidos();
            }
            else if(s.equals("listapedidos")){
                listapedidos  = new ArrayList<MyAccountModels.MeusPedidosPedido>();
            }
            else if(s.equals("meuspedidospedido")){
                tempPedido = new MyAccountModels.MeusPedidosPedido();
            }
            else if(s.equals("itens")){
                itens = new ArrayList<MyAccountModels.MeusPedidosPedidoItem>();
            }
            else if(s.equals("meuspedidospedidoitem")){
                tempItem = new MyAccountModels.MeusPedidosPedidoItem();
            }
            else if(s.equals("minhaconta")){
                minhaConta = new MyAccountModels.MinhaContaModelData();
            }
            else if(s.equals("cadastro")){
                cadastro = new MyAccountModels.MinhaContaModelDataCadastro();
            }
            else if(s.equals("anos")){
                anos = new ArrayList<MyAccountModels.MinhaContaModelDataSelect>();
            }
            else if(s.equals("dias")){
                dias = new ArrayList<MyAccountModels.MinhaContaModelDataSelect>();
            }
            else if(s.equals("meses")){
                meses = new ArrayList<MyAccountModels.MinhaContaModelDataSelect>();
            }
            else if(s.equals("minhacontamodeldataselect")){
                tempDataSelect = new MyAccountModels.MinhaContaModelDataSelect();
            }
            else if(s.equals("seltimes")){
                seltimes = new ArrayList<String>();
            }
            else if(s.equals("times")){
                times = new ArrayList<String>();
            }
            else if(s.equals("enderecos")){
                enderecos = new ArrayList<MyAccountModels.MinhaContaModelDataEndereco>();
            }
            else if(s.equals("minhacontamodeldataendereco")){
                tempEndereco = new MyAccountModels.MinhaContaModelDataEndereco();
            }
            else if(s.equals("listacozinha")){
                listaCozinha = new ArrayList<MyAccountModels.MinhaContaModelDataCheck>();
            }
            else if(s.equals("minhacontamodeldatacheck")){
                tempCozinha = new MyAccountModels.MinhaContaModelDataCheck();
            }
            else if(s.equals("novoend")){
                novoEndereco = new MyAccountModels.MyAccountNewAddressModel();
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException {

            // Tag names are lowercased, so matching ignores the case of the XML tags.
            String s = localName.toLowerCase();

            // This branch comes before the leaf branches, so the container is attached before any
            // later tag can look at meusPedidos.
            if(s.equals("meuspedidos")){
                model.setMeusPedidos(meusPedidos);
                // Nulled so the fields MinhaConta shares with it go to minhaConta below.
                meusPedidos = null;
            }
            else if(s.equals("datafim")){
                meusPedidos.setDATAFIM(tempString);
            }
            else if(s.equals("datafinal")){
                meusPedidos.setDATAFINAL(tempString);
            }
            else if(s.equals("datainicial")){
                meusPedidos.setDATAINICIAL(tempString);
            }
            else if(s.equals("datainicio")){
                meusPedidos.setDATAINICIO(tempString);
            }
            else if(s.equals("descrorigem") && meusPedidos != null){
                meusPedidos.setDESCRORIGEM(tempString);
            }
            else if(s.equals("exibelapela") && meusPedidos != null){
                meusPedidos.setEXIBELAPELA(Boolean.parseBoolean(tempString));
            }
            else if(s.equals("exibelista")){
                meusPedidos.setEXIBELISTA(Boolean.parseBoolean(tempString));
            }
            else if(s.equals("exibepassos") && meusPedidos != null){
                meusPedidos.setEXIBEPASSOS(Boolean.parseBoolean(tempString));
            }
            else if(s.equals("lapelaorigem") && meusPedidos != null){
                meusPedidos.setLAPELAORIGEM(tempString);
            }
            else if(s.equals("listapedidos")){
                meusPedidos.setLISTAPEDIDOS(listapedidos);
            }
            else if(s.equals("meuspedidospedido")){
                listapedidos.add(tempPedido);
                tempPedido = null;
            }
            else if(s.equals("botao2literal")){
                tempPedido.setBOTAO2LITERAL(tempString);
            }
            else if(s.equals("botao2title")){
                tempPedido.setBOTAO2TITLE(tempString);
            }
            else if(s.equals("classstatus")){
                tempPedido.setCLASSSTATUS(tempString);
            }
            else if(s.equals("datahoraconfpedido")){
                tempPedido.setDATAHORACONFPEDIDO(tempString);
            }
            else if(s.equals("datapedido")){
                tempPedido.setDATAPEDIDO(tempString);
            }
            else if(s.equals("descrpagtopedido")){
                tempPedido.setDESCRPAGTOPEDIDO(tempString);
            }
            else if(s.equals("horapedido")){
                tempPedido.setHORAPEDIDO(tempString);
            }
            else if(s.equals("iconepagtopedido")){
                tempPedido.setICONEPAGTOPEDIDO(tempString);
            }
            else if(s.equals("itens")){
                tempPedido.setITENS(itens);
                itens = null;
            }
            else if(s.equals("meuspedidospedidoitem")){
                itens.add(tempItem);
                tempItem = null;
            }
            else if(s.equals("nomeprato")){
                tempItem.setNOMEPRATO(tempString);
            }
            else if(s.equals("obsprato")){
                tempItem.setOBSPRATO(tempString);
            }
            else if(s.equals("qtdeprato")){
                tempItem.setQTDEPRATO(tempString);
            }
            else if(s.equals("textoopcoes")){
                tempItem.setTEXTOOPCOES(tempString);
            }
            else if(s.equals("valorprato")){
                tempItem.setVALORPRATO(tempString);
            }
            else if(s.equals("valorunitario")){
                tempItem.setVALORUNITARIO(tempString);
            }
            else if(s.equals("liststatus")){
                tempPedido.setLISTSTATUS(tempString);
            }
            else if(s.equals("logorestaurante")){
                tempPedido.setLOGORESTAURANTE(tempString);
            }
            else if(s.equals("msgprogramado")){
                tempPedido.setMSGPROGRAMADO(tempString);
            }
            else if(s.equals("nomerestaurante")){
                tempPedido.setNOMERESTAURANTE(tempString);
            }
            else if(s.equals("nropedido")){
                tempPedido.setNROPEDIDO(tempString);
            }
            else if(s.equals("ptosfidelidade")){
                tempPedido.setPTOSFIDELIDADE(tempString);
            }
            else if(s.equals("taxaentrega")){
                tempPedido.setTAXAENTREGA(tempString);
            }
            else if(s.equals("telefonerestaurante")){
                tempPedido.setTELEFONERESTAURANTE(tempString);
            }
            else if(s.equals("titlerestaurante")){
                tempPedido.setTITLERESTAURANTE(tempString);
            }
            else if(s.equals("titlestatus")){
                tempPedido.setTITLESTATUS(tempString);
            }
            else if(s.equals("vldesconto")){
                tempPedido.setVLDESCONTO(tempString);
            }
            else if(s.equals("vlsubtotal")){
                tempPedido.setVLSUBTOTAL(tempString);
            }
            else if(s.equals("vltotalpedido")){
                tempPedido.setVLTOTALPEDIDO(tempString);
            }
            else if(s.equals("pgorigem") && meusPedidos != null){
                meusPedidos.setPGORIGEM(tempString);
            }
            else if(s.equals("titulo")){
                meusPedidos.setTITULO(tempString);
            }
            else if(s.equals("urlreferer") && meusPedidos != null){
                meusPedidos.setURLREFERER(tempString);
            }
            else if(s.equals("minhaconta")){
                model.setMinhaConta(minhaConta);
            }
            else if(s.equals("botaocadastro")){
                minhaConta.setBOTAOCADASTRO(tempString);
            }
            else if(s.equals("botaoendereco")){
                minhaConta.setBOTAOENDERECO(tempString);
            }
            else if(s.equals("botaosenha")){
                minhaConta.setBOTAOSENHA(tempString);
            }
            else if(s.equals("cadastro")){
                minhaConta.setCADASTRO(cadastro);
                cadastro = null;
            }
            else if(s.equals("anos")){
                cadastro.setANOS(anos);
                anos = null;
            }
            else if(s.equals("dias")){
                cadastro.setDIAS(dias);
                dias = null;
            }
            else if(s.equals("meses")){
                cadastro.setMESES(meses);
                meses = null;
            }
            else if(s.equals("minhacontamodeldataselect")){
                if(anos != null)
                    anos.add(tempDataSelect);
                else if(dias != null)
                    dias.add(tempDataSelect);
                else
                    meses.add(tempDataSelect);
                tempDataSelect = null;
            }
            else if(s.equals("selected")){
                tempDataSelect.setSELECTED(tempString);
            }
            else if(s.equals("text")){
                tempDataSelect.setTEXT(tempString);
            }
            else if(s.equals("value")){
                tempDataSelect.setVALUE(tempString);
            }
            else if(s.equals("cod") && cadastro != null){
                cadastro.setCOD(tempString);
            }
            else if(s.equals("cpf") && cadastro != null){
                cadastro.setCPF(tempString);
            }
            else if(s.equals("dtnascaa") && cadastro != null){
                cadastro.setDTNASCAA(tempString);
            }
            else if(s.equals("dtnascdd") && cadastro != null){
                cadastro.setDTNASCDD(tempString);
            }
            else if(s.equals("dtnascmm") && cadastro != null){
                cadastro.setDTNASCMM(tempString);
            }
            else if(s.equals("email") && cadastro != null){
                cadastro.setEMAIL(tempString);
            }
            else if(s.equals("nome") && cadastro != null){
                cadastro.setNOME(tempString);
            }
            else if(s.equals("selectedf") && cadastro != null){
                cadastro.setSELECTEDF(tempString);
            }
            else if(s.equals("selectedm") && cadastro != null){
                cadastro.setSELECTEDM(tempString);
            }
            else if(s.equals("seltimes") && cadastro != null){
                cadastro.setSELTIMES(seltimes);
                seltimes = null;
            }
            else if(s.equals("string")){
                if(seltimes != null)
                    seltimes.add(tempString);
                else if(times != null)
                    times.add(tempString);
            }
            else if(s.equals("time") && cadastro != null){
                cadastro.setTIME(tempString);
            }
            else if(s.equals("times") && cadastro != null){
                cadastro.setTIMES(times);
                times = null;
            }
            else if(s.equals("enderecos")){
                minhaConta.setENDERECOS(enderecos);
                enderecos = null;
            }
            else if(s.equals("minhacontamodeldataendereco")){
                enderecos.add(tempEndereco);
                tempEndereco = null;
            }
            else if(s.equals("bairro") && tempEndereco != null){
                tempEndereco.setBAIRRO(tempString);
            }
            else if(s.equals("cep") && tempEndereco != null){
                tempEndereco.setCEP(tempString);
            }
            else if(s.equals("cep_unico") && tempEndereco != null){
                // Boolean.parseBoolean returns true only for the text "true", in any letter case.
                // Empty or other text gives false.
                tempEndereco.setCEP_UNICO(Boolean.parseBoolean(tempString));
            }
            else if(s.equals("cidade") && tempEndereco != null){
                tempEndereco.setCIDADE(tempString);
            }
            else if(s.equals("complemento") && tempEndereco != null){
                tempEndereco.setCOMPLEMENTO(tempString);
            }
            else if(s.equals("ddd1") && tempEndereco != null){
                tempEndereco.setDDD1(tempString);
            }
            else if(s.equals("ddd2") && tempEndereco != null){
                tempEndereco.setDDD2(tempString);
            }
            else if(s.equals("endereco") && tempEndereco != null){
                tempEndereco.setENDERECO(tempString);
            }
            else if(s.equals("estado") && tempEndereco != null){
                tempEndereco.setESTADO(tempString);
            }
            else if(s.equals("favorito") && tempEndereco != null){
                tempEndereco.setFAVORITO(tempString);
            }
            else if(s.equals("numero") && tempEndereco != null){
                tempEndereco.setNUMERO(tempString);
            }
            else if(s.equals("radio") && tempEndereco != null){
                tempEndereco.setRADIO(tempString);
            }
            else if(s.equals("telefone1") && tempEndereco != null){
                tempEndereco.setTELEFONE1(tempString);
            }
            else if(s.equals("telefone2") && tempEndereco != null){
                tempEndereco.setTELEFONE2(tempString);
            }
            else if(s.equals("enviapesquisanao")){
                minhaConta.setENVIAPESQUISANAO(tempString);
            }
            else if(s.equals("enviapesquisasim")){
                minhaConta.setENVIAPESQUISASIM(tempString);
            }
            else if(s.equals("erro")){
                minhaConta.setERRO(tempString);
            }
            else if(s.equals("errocpo")){
                minhaConta.setERROCPO(tempString);
            }
            else if(s.equals("erroform")){
                minhaConta.setERROFORM(tempString);
            }
            else if(s.equals("erromens")){
                minhaConta.setERROMENS(tempString);
            }
            else if(s.equals("exibepassos")){
                minhaConta.setEXIBEPASSOS(Boolean.parseBoolean(tempString));
            }
            else if(s.equals("exibeprefusuarionao")){
                minhaConta.setEXIBEPREFUSUARIONAO(tempString);
            }
            else if(s.equals("exibeprefusuariosim")){
                minhaConta.setEXIBEPREFUSUARIOSIM(tempString);
            }
            else if(s.equals("indenderecoedicao")){
                // Integer.parseInt throws NumberFormatException on empty or non-numeric text; the
                // client catches it like a parse failure.
                minhaConta.setINDENDERECOEDICAO(Integer.parseInt(tempString));
            }
            else if(s.equals("lapelaorigem")){
                minhaConta.setLAPELAORIGEM(tempString);
            }
            else if(s.equals("lembrete")){
                minhaConta.setLEMBRETE(tempString);
            }
            else if(s.equals("listacozinha")){
                minhaConta.setLISTACOZINHA(listaCozinha);
            }
            else if(s.equals("minhacontamodeldatacheck")){
                listaCozinha.add(tempCozinha);
                tempCozinha = null;
            }
            else if(s.equals("checked")){
                tempCozinha.setCHECKED(tempString);
            }
            else if(s.equals("cod") && tempCozinha != null){
                tempCozinha.setCOD(tempString);
            }
            else if(s.equals("nome") && tempCozinha != null){
                tempCozinha.setNOME(tempString);
            }
            else if(s.equals("novoend")){
                minhaConta.setNOVOEND(novoEndereco);
                novoEndereco = null;
            }
            else if(s.equals("bairro") && novoEndereco != null){
                novoEndereco.setBAIRRO(tempString);
            }
            else if(s.equals("cep") && novoEndereco != null){
                novoEndereco.setCEP(tempString);
            }
            else if(s.equals("cidade") && novoEndereco != null){
                novoEndereco.setCIDADE(tempString);
            }
            else if(s.equals("complemento") && novoEndereco != null){
                novoEndereco.setCOMPLEMENTO(tempString);
            }
            else if(s.equals("ddd1") && novoEndereco != null){
                novoEndereco.setDDD1(tempString);
            }
            else if(s.equals("ddd2") && novoEndereco != null){
                novoEndereco.setDDD2(tempString);
            }
            else if(s.equals("endereco") && novoEndereco != null){
                novoEndereco.setENDERECO(tempString);
            }
            else if(s.equals("estado") && novoEndereco != null){
                novoEndereco.setESTADO(tempString);
            }
            else if(s.equals("enderecoselecionado") && novoEndereco != null){
                novoEndereco.setEnderecoSelecionado(Integer.parseInt(tempString));
            }
            else if(s.equals("incluirendereco") && novoEndereco != null){
                novoEndereco.setINCLUIRENDERECO(Boolean.parseBoolean(tempString));
            }
            else if(s.equals("numero") && novoEndereco != null){
                novoEndereco.setNUMERO(tempString);
            }
            else if(s.equals("radio") && novoEndereco != null){
                novoEndereco.setRADIO(tempString);
            }
            else if(s.equals("status") && novoEndereco != null){
                novoEndereco.setSTATUS(tempString);
            }
            else if(s.equals("telefone1") && novoEndereco != null){
                novoEndereco.setTELEFONE1(tempString);
            }
            else if(s.equals("telefone2") && novoEndereco != null){
                novoEndereco.setTELEFONE2(tempString);
            }
            else if(s.equals("pgorigem")){
                minhaConta.setPGORIGEM(tempString);
            }
            else if(s.equals("pontosfidelidade")){
                minhaConta.setPONTOSFIDELIDADE(tempString);
            }
            else if(s.equals("urlreferer")){
                minhaConta.setURLREFERER(tempString);
            }

            // Clearing the text here keeps text between sibling elements from joining the next
            // leaf's value.
            tempString = "";
        }

    }

    /**
     * Returns the handler's root model. The result is null when neither getmyaccountdataresult nor
     * saveaccountaddressresult appears in the response.
     */
    public static MyAccountModels.MyAccountModel getMyAccountDataModel(String response) throws ParserConfigurationException, SAXException, IOException {

        BufferedReader br = new BufferedReader(new StringReader(response));
        InputSource is = new InputSource(br);
        SAXParserFactory factory = null;
        SAXParser sp = null;
        XMLReader reader;


        factory = SAXParserFactory.newInstance();
        // Namespace awareness makes the reader fill in localName, which is the only name
        // endElement and startElement compare.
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
        // A new handler is made for each call because its many container fields hold state for one
        // parse only.
        GetMyAccountDataParser parser = new GetMyAccountDataParser();
        reader.setContentHandler(parser);

        reader.parse(is);
        return parser.model;


    }

    /**
     * Subclasses supply updateUI. The three checked parse exceptions and NumberFormatException are
     * caught; other runtime exceptions from the handler, such as NullPointerException, propagate
     * out of responseToModel.
     */
    public abstract static class GetMyAccountClientRepository extends ServiceClient {

        public GetMyAccountClientRepository(Context contexto) {
            super(contexto);
        }

        /**
         * updateUI runs only if parsing returns without an exception. It may receive a null model,
         * as described for getMyAccountDataModel.
         */
        @Override
        public void responseToModel(String response) {
            try {
                MyAccountModels.MyAccountModel model = getMyAccountDataModel(response);
                updateUI(model);
            } catch (ParserConfigurationException e) {
                Log.d("ParserConfigurationException",e.getMessage());
            } catch (SAXException e) {
                Log.d("SAXException",e.getMessage());
            } catch (IOException e) {
                Log.d("IOException",e.getMessage());
            } catch (NumberFormatException e) {
                Log.d("NumberFormatException",e.getMessage());
            }
        }

        /**
         * Receives the root model for the whole response. Orders, registration data, addresses and
         * the new address all hang off it.
         */
        public abstract void updateUI(MyAccountModels.MyAccountModel model);
    }
}
