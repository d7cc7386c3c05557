/*
 * Plain mutable value holders, grouped as static nested classes. OrderConfirmationModel stores
 * order and status values, mostly as Strings, along with two separate message lists, one of them
 * made of OrderConfirmationMessage wrappers. No method derives or validates a value, so setters
 * may be called in any order and unset fields keep Java's defaults.
 */
package models;

import java.util.List;

public class OrderConfirmationModels {

    /**
     * Wraps a single String. Under JavaBeans naming, getValue exposes a property named "value",
     * since a name whose second letter is lowercase gets its first letter lowered.
     */
    public static class OrderConfirmationMessage {

        private String Value;

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            Value = value;
        }
    }

    /**
     * The implicit no-arg constructor leaves every String and list null, NUMEROPEDIDO at 0 and
     * Imediato false.
     */
    public static class OrderConfirmationModel {

        private String ANTECEDENCIA;
        private String DADOSCONFIRMACAO;
        private String DATAPEDIDO;
        private String DESTAQUE;
        /**
         * ERRO here is a String, unlike the boolean ERRO in MenuDetailModel. An error test on this
         * type has to look at null or the text, not at true or false.
         */
        private String ERRO;
        private String HORAPEDIDO;
        private String LITENVIO;
        /**
         * MENSAGENS and MensagensFormatadas are filled separately. Neither setter builds one list
         * from the other, so they can differ in size or content.
         */
        private List<String> MENSAGENS;
        private List<OrderConfirmationMessage> MensagensFormatadas;
        private String NOMECLIENTE;
        private String NOMERESTAURANTE;
        private String NOMESTATUS;
        /**
         * NUMEROPEDIDO is an int that reads 0 until setNUMEROPEDIDO runs.
         */
        private int NUMEROPEDIDO;
        private String PTOSCOMPRA;
        private String PTOSTOTAL;
        private String STATUS;
        private String TAXAENTRPEDANALITICS;
        private String TELEFONERESTAURANTE;
        private String TEMPOESTIMADO;
        /**
         * Mixed-case names give different JavaBeans property names: getTextoStatus yields
         * "textoStatus", while getNOMESTATUS keeps "NOMESTATUS" because its first two letters are
         * uppercase.
         */
        private String TextoStatus;
        private String TextoPedido;
        private String TextoEnvio;
        private String VALORPEDIDO;
        /**
         * Imediato is read through isImediato, which under JavaBeans naming maps to the property
         * "imediato", and it reads false until set.
         */
        private boolean Imediato;

        public String getANTECEDENCIA() {
            return ANTECEDENCIA;
        }

        public void setANTECEDENCIA(String aNTECEDENCIA) {
            ANTECEDENCIA = aNTECEDENCIA;
        }

        public String getDADOSCONFIRMACAO() {
            return DADOSCONFIRMACAO;
        }

        public void setDADOSCONFIRMACAO(String dADOSCONFIRMACAO) {
            DADOSCONFIRMACAO = dADOSCONFIRMACAO;
        }

        public String getDATAPEDIDO() {
            return DATAPEDIDO;
        }

        public void setDATAPEDIDO(String dATAPEDIDO) {
            DATAPEDIDO = dATAPEDIDO;
        }

        public String getDESTAQUE() {
            return DESTAQUE;
        }

        public void setDESTAQUE(String dESTAQUE) {
            DESTAQUE = dESTAQUE;
        }

        public String getERRO() {
            return ERRO;
        }

        public void setERRO(String eRRO) {
            ERRO = eRRO;
        }

        public String getHORAPEDIDO() {
            return HORAPEDIDO;
        }

        public void setHORAPEDIDO(String hORAPEDIDO) {
            HORAPEDIDO = hORAPEDIDO;
        }

        public String getLITENVIO() {
            return LITENVIO;
        }

        public void setLITENVIO(String lITENVIO) {
            LITENVIO = lITENVIO;
        }

        public List<String> getMENSAGENS() {
            return MENSAGENS;
        }

        /**
         * The list reference is stored as given, without a copy, so later changes to the caller's
         * list show through getMENSAGENS.
         */
        public void setMENSAGENS(List<String> mENSAGENS) {
            MENSAGENS = mENSAGENS;
        }

        public String getNOMECLIENTE() {
            return NOMECLIENTE;
        }

        public void setNOMECLIENTE(String nOMECLIENTE) {
            NOMECLIENTE = nOMECLIENTE;
        }

        public String getNOMERESTAURANTE() {
            return NOMERESTAURANTE;
        }

        public void setNOMERESTAURANTE(String nOMERESTAURANTE) {
            NOMERESTAURANTE = nOMERESTAURANTE;
        }

        public String getNOMESTATUS() {
            return NOMESTATUS;
        }

        public void setNOMESTATUS(String nOMESTATUS) {
            NOMESTATUS = nOMESTATUS;
        }

        public int getNUMEROPEDIDO() {
            return NUMEROPEDIDO;
        }

        public void setNUMEROPEDIDO(int nUMEROPEDIDO) {
            NUMEROPEDIDO = nUMEROPEDIDO;
        }

        public String getPTOSCOMPRA() {
            return PTOSCOMPRA;
        }

        public void setPTOSCOMPRA(String pTOSCOMPRA) {
            PTOSCOMPRA = pTOSCOMPRA;
        }

        public String getPTOSTOTAL() {
            return PTOSTOTAL;
        }

        public void setPTOSTOTAL(String pTOSTOTAL) {
            PTOSTOTAL = pTOSTOTAL;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String sTATUS) {
            STATUS = sTATUS;
        }

        public String getTAXAENTRPEDANALITICS() {
            return TAXAENTRPEDANALITICS;
        }

        public void setTAXAENTRPEDANALITICS(String tAXAENTRPEDANALITICS) {
            TAXAENTRPEDANALITICS = tAXAENTRPEDANALITICS;
        }

        public String getTELEFONERESTAURANTE() {
            return TELEFONERESTAURANTE;
        }

        public void setTELEFONERESTAURANTE(String tELEFONERESTAURANTE) {
            TELEFONERESTAURANTE = tELEFONERESTAURANTE;
        }

        public String getTEMPOESTIMADO() {
            return TEMPOESTIMADO;
        }

        public void setTEMPOESTIMADO(String tEMPOESTIMADO) {
            TEMPOESTIMADO = tEMPOESTIMADO;
        }

        public String getVALORPEDIDO() {
            return VALORPEDIDO;
        }

        public void setVALORPEDIDO(String vALORPEDIDO) {
            VALORPEDIDO = vALORPEDIDO;
        }

        public boolean isImediato() {
            return Imediato;
        }

        public void setImediato(boolean imediato) {
            Imediato = imediato;
        }

        public List<OrderConfirmationMessage> getMensagensFormatadas() {
            return MensagensFormatadas;
        }

        /**
         * The same applies here: the stored list is the caller's own instance, and a null argument
         * makes getMensagensFormatadas return null.
         */
        public void setMensagensFormatadas(List<OrderConfirmationMessage> mensagensFormatadas) {
            MensagensFormatadas = mensagensFormatadas;
        }

        public String getTextoStatus() {
            return TextoStatus;
        }

        public void setTextoStatus(String textoStatus) {
            TextoStatus = textoStatus;
        }

        public String getTextoPedido() {
            return TextoPedido;
        }

        public void setTextoPedido(String textoPedido) {
            TextoPedido = textoPedido;
        }

        public String getTextoEnvio() {
            return TextoEnvio;
        }

        public void setTextoEnvio(String textoEnvio) {
            TextoEnvio = textoEnvio;
        }
    }

}
