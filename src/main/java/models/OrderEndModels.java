/*
 * Declares plain mutable data holders as static nested classes, with no logic beyond reading and
 * writing one field per method. OrderEndModel is the root aggregate: it holds one each of the
 * scheduling, coverage, delivery, payment and voucher holders, plus a list of item holders. The
 * delivery holder in turn keeps a list of address alternatives, and the payment holder keeps three
 * lists of option entries. OrderEndData is a separate flat holder whose only nested object is an
 * OnlinePaymentData. Nested objects and lists are stored and returned by reference, so whoever
 * sets them shares them with every later reader.
 */
package models;

import java.util.List;

/**
 * The outer class has no fields, constructors or methods of its own and serves only as a
 * namespace, so each nested holder is created directly as new OrderEndModels.SomeName() without an
 * enclosing instance.
 */
public class OrderEndModels {

    /**
     * Scheduling holder whose six fields are set and read independently; nothing here links the
     * chosen indicator to an entry of the list.
     */
    public static class FinalizaPedidoRestauranteModelAgendamento {
        /**
         * Element type comes from GeneralModel; this class only stores the list and never reads
         * its entries.
         */
        private List<GeneralModel.HorarioAgendamento> AGENDAMENTO;
        /**
         * DATAPEDIDO and HORAPEDIDO are kept as two separate strings and are never parsed or
         * combined here, so any date or time format is whatever the caller supplied.
         */
        private String DATAPEDIDO;
        private String HORAPEDIDO;
        /**
         * Held as a String rather than a number or boolean, so comparing it means comparing text
         * with equals; "1" and "01" are different values.
         */
        private String INDSELECIONADO;
        private String TIPOPEDIDO;
        private String TIPOPROGRAMACAO;

        public List<GeneralModel.HorarioAgendamento> getAGENDAMENTO() {
            return AGENDAMENTO;
        }

        /**
         * Stores the caller's list itself with no copy, so later adds or removes on that list show
         * up through getAGENDAMENTO().
         */
        public void setAGENDAMENTO(List<GeneralModel.HorarioAgendamento> AGENDAMENTO) {
            this.AGENDAMENTO = AGENDAMENTO;
        }

        public String getDATAPEDIDO() {
            return DATAPEDIDO;
        }

        public void setDATAPEDIDO(String DATAPEDIDO) {
            this.DATAPEDIDO = DATAPEDIDO;
        }

        public String getHORAPEDIDO() {
            return HORAPEDIDO;
        }

        public void setHORAPEDIDO(String HORAPEDIDO) {
            this.HORAPEDIDO = HORAPEDIDO;
        }

        public String getINDSELECIONADO() {
            return INDSELECIONADO;
        }

        public void setINDSELECIONADO(String INDSELECIONADO) {
            this.INDSELECIONADO = INDSELECIONADO;
        }

        public String getTIPOPEDIDO() {
            return TIPOPEDIDO;
        }

        public void setTIPOPEDIDO(String TIPOPEDIDO) {
            this.TIPOPEDIDO = TIPOPEDIDO;
        }

        public String getTIPOPROGRAMACAO() {
            return TIPOPROGRAMACAO;
        }

        public void setTIPOPROGRAMACAO(String TIPOPROGRAMACAO) {
            this.TIPOPROGRAMACAO = TIPOPROGRAMACAO;
        }
    }

    /**
     * Coverage holder with three independent fields; until set, ATENDE reads false and CODFILIAL
     * reads 0, which a reader cannot tell apart from those values being set explicitly.
     */
    public static class FinalizaPedidoRestauranteModelAtendeCEP {
        private boolean ATENDE;
        /**
         * A short only holds -32768 to 32767; a caller narrowing a larger int with a cast wraps
         * it, for example (short) 40000 becomes -25536.
         */
        private short CODFILIAL;
        /**
         * The fee is a String, so no arithmetic happens here and the text is returned exactly as
         * stored.
         */
        private String TAXACEP;

        public boolean isATENDE() {
            return ATENDE;
        }

        public void setATENDE(boolean ATENDE) {
            this.ATENDE = ATENDE;
        }

        public short getCODFILIAL() {
            return CODFILIAL;
        }

        public void setCODFILIAL(short CODFILIAL) {
            this.CODFILIAL = CODFILIAL;
        }

        public String getTAXACEP() {
            return TAXACEP;
        }

        public void setTAXACEP(String TAXACEP) {
            this.TAXACEP = TAXACEP;
        }
    }

    /**
     * Delivery holder: the flat address, contact and note fields describe one address, while
     * SELECAOEND holds a list of alternatives of a different type; no method here copies an
     * alternative into the flat fields.
     */
    public static class FinalizaPedidoRestauranteModelDadosEntrega {
        private String BAIRRO;
        private String CEP;
        private String CIDADE;
        /**
         * Stored independently of SELECAOEND; setting one never changes the other, so a true flag
         * with a null or empty list is representable.
         */
        private boolean COMBOEND;
        private String COMPLEMENTO;
        /**
         * DDD1 pairs with TELEFONE1 and DDD2 with TELEFONE2 only by naming; each is stored alone
         * and nothing joins them into one number.
         */
        private String DDD1;
        private String DDD2;
        private String ENDERECO;
        private String ESTADO;
        private String NOME;
        private String NUMERO;
        private String OBSCLIENTE;
        private String OPEREND;
        /**
         * Null until setSELECAOEND is called; the getter then returns null, not an empty list, so
         * readers iterating it must check first.
         */
        private List<FinalizaPedidoRestauranteModelDadosEntregaSelecaoEndereco> SELECAOEND;
        private String TELEFONE1;
        private String TELEFONE2;
        private String TIPO;

        /**
         * Does the same as the implicit constructor, but keeping it matters if another constructor
         * is ever added, because declaring any constructor removes the implicit no-argument one.
         */
        public FinalizaPedidoRestauranteModelDadosEntrega() {
        }

        public String getBAIRRO() {
            return BAIRRO;
        }

        public void setBAIRRO(String BAIRRO) {
            this.BAIRRO = BAIRRO;
        }

        public String getCEP() {
            return CEP;
        }

        public void setCEP(String CEP) {
            this.CEP = CEP;
        }

        public String getCIDADE() {
            return CIDADE;
        }

        public void setCIDADE(String CIDADE) {
            this.CIDADE = CIDADE;
        }

        public boolean isCOMBOEND() {
            return COMBOEND;
        }

        public void setCOMBOEND(boolean COMBOEND) {
            this.COMBOEND = COMBOEND;
        }

        public String getCOMPLEMENTO() {
            return COMPLEMENTO;
        }

        public void setCOMPLEMENTO(String COMPLEMENTO) {
            this.COMPLEMENTO = COMPLEMENTO;
        }

        public String getDDD1() {
            return DDD1;
        }

        public void setDDD1(String DDD1) {
            this.DDD1 = DDD1;
        }

        public String getDDD2() {
            return DDD2;
        }

        public void setDDD2(String DDD2) {
            this.DDD2 = DDD2;
        }

        public String getENDERECO() {
            return ENDERECO;
        }

        public void setENDERECO(String ENDERECO) {
            this.ENDERECO = ENDERECO;
        }

        public String getESTADO() {
            return ESTADO;
        }

        public void setESTADO(String ESTADO) {
            this.ESTADO = ESTADO;
        }

        public String getNOME() {
            return NOME;
        }

        public void setNOME(String NOME) {
            this.NOME = NOME;
        }

        public String getNUMERO() {
            return NUMERO;
        }

        public void setNUMERO(String NUMERO) {
            this.NUMERO = NUMERO;
        }

        public String getOBSCLIENTE() {
            return OBSCLIENTE;
        }

        public void setOBSCLIENTE(String OBSCLIENTE) {
            this.OBSCLIENTE = OBSCLIENTE;
        }

        public String getOPEREND() {
            return OPEREND;
        }

        public void setOPEREND(String OPEREND) {
            this.OPEREND = OPEREND;
        }

        /**
         * Returns the stored list itself, so changes made through the returned reference alter
         * this holder's state.
         */
        public List<FinalizaPedidoRestauranteModelDadosEntregaSelecaoEndereco> getSELECAOEND() {
            return SELECAOEND;
        }

        public void setSELECAOEND(List<FinalizaPedidoRestauranteModelDadosEntregaSelecaoEndereco> SELECAOEND) {
            this.SELECAOEND = SELECAOEND;
        }

        public String getTELEFONE1() {
            return TELEFONE1;
        }

        public void setTELEFONE1(String TELEFONE1) {
            this.TELEFONE1 = TELEFONE1;
        }

        public String getTELEFONE2() {
            return TELEFONE2;
        }

        public void setTELEFONE2(String TELEFONE2) {
            this.TELEFONE2 = TELEFONE2;
        }

        public String getTIPO() {
            return TIPO;
        }

        public void setTIPO(String TIPO) {
            this.TIPO = TIPO;
        }
    }

    /**
     * Address alternative used as the element of SELECAOEND: it repeats the address and phone
     * fields of the delivery holder without NOME, OBSCLIENTE and the list, uses OPER where the
     * delivery holder uses OPEREND, and adds CEP_UNICO.
     */
    public static class FinalizaPedidoRestauranteModelDadosEntregaSelecaoEndereco {
        private String BAIRRO;
        private String CEP;
        /**
         * Primitive boolean, so it reads false until set and never null.
         */
        private boolean CEP_UNICO;
        private String CIDADE;
        private String COMPLEMENTO;
        private String DDD1;
        private String DDD2;
        private String ENDERECO;
        private String ESTADO;
        private String NUMERO;
        private String OPER;
        private String TELEFONE1;
        private String TELEFONE2;
        private String TIPO;

        public String getBAIRRO() {
            return BAIRRO;
        }

        public void setBAIRRO(String BAIRRO) {
            this.BAIRRO = BAIRRO;
        }

        public String getCEP() {
            return CEP;
        }

        public void setCEP(String CEP) {
            this.CEP = CEP;
        }

        public String getCIDADE() {
            return CIDADE;
        }

        public void setCIDADE(String CIDADE) {
            this.CIDADE = CIDADE;
        }

        public String getENDERECO() {
            return ENDERECO;
        }

        public void setENDERECO(String ENDERECO) {
            this.ENDERECO = ENDERECO;
        }

        public String getESTADO() {
            return ESTADO;
        }

        public void setESTADO(String ESTADO) {
            this.ESTADO = ESTADO;
        }

        public String getOPER() {
            return OPER;
        }

        public void setOPER(String OPER) {
            this.OPER = OPER;
        }

        public String getTIPO() {
            return TIPO;
        }

        public void setTIPO(String TIPO) {
            this.TIPO = TIPO;
        }

        /**
         * Accessors here are declared in a different order from the fields; the order carries no
         * meaning, since each pair touches only its own field.
         */
        public String getNUMERO() {
            return NUMERO;
        }

        public void setNUMERO(String NUMERO) {
            this.NUMERO = NUMERO;
        }

        public String getCOMPLEMENTO() {
            return COMPLEMENTO;
        }

        public void setCOMPLEMENTO(String COMPLEMENTO) {
            this.COMPLEMENTO = COMPLEMENTO;
        }

        public String getDDD1() {
            return DDD1;
        }

        public void setDDD1(String DDD1) {
            this.DDD1 = DDD1;
        }

        public String getTELEFONE1() {
            return TELEFONE1;
        }

        public void setTELEFONE1(String TELEFONE1) {
            this.TELEFONE1 = TELEFONE1;
        }

        public String getDDD2() {
            return DDD2;
        }

        public void setDDD2(String DDD2) {
            this.DDD2 = DDD2;
        }

        public String getTELEFONE2() {
            return TELEFONE2;
        }

        public void setTELEFONE2(String TELEFONE2) {
            this.TELEFONE2 = TELEFONE2;
        }

        /**
         * Boolean getter uses the is prefix, so JavaBeans introspection derives the property name
         * CEP_UNICO from isCEP_UNICO and setCEP_UNICO together; renaming either one splits the
         * pair.
         */
        public boolean isCEP_UNICO() {
            return CEP_UNICO;
        }

        public void setCEP_UNICO(boolean CEP_UNICO) {
            this.CEP_UNICO = CEP_UNICO;
        }
    }

    /**
     * Payment holder with three lists of one element type plus a flag; the lists are stored by
     * reference and start null.
     */
    public static class FinalizaPedidoRestauranteModelDadosPagamento {
        private List<FinalizaPedidoRestauranteModelDadosPagamentoData> CARTAO;
        private List<FinalizaPedidoRestauranteModelDadosPagamentoData> ONLINE;
        private List<FinalizaPedidoRestauranteModelDadosPagamentoData> PAGTOS;
        /**
         * Not derived from CARTAO: a holder with a non-empty CARTAO list still reports false here
         * unless setTEMCARTAO(true) is also called.
         */
        private boolean TEMCARTAO;

        public List<FinalizaPedidoRestauranteModelDadosPagamentoData> getCARTAO() {
            return CARTAO;
        }

        /**
         * Replaces only the CARTAO reference and leaves TEMCARTAO untouched, so the two must be
         * set together by the caller if they are meant to agree.
         */
        public void setCARTAO(List<FinalizaPedidoRestauranteModelDadosPagamentoData> CARTAO) {
            this.CARTAO = CARTAO;
        }

        public List<FinalizaPedidoRestauranteModelDadosPagamentoData> getPAGTOS() {
            return PAGTOS;
        }

        public void setPAGTOS(List<FinalizaPedidoRestauranteModelDadosPagamentoData> PAGTOS) {
            this.PAGTOS = PAGTOS;
        }

        public boolean isTEMCARTAO() {
            return TEMCARTAO;
        }

        public void setTEMCARTAO(boolean TEMCARTAO) {
            this.TEMCARTAO = TEMCARTAO;
        }

        public List<FinalizaPedidoRestauranteModelDadosPagamentoData> getONLINE() {
            return ONLINE;
        }

        public void setONLINE(List<FinalizaPedidoRestauranteModelDadosPagamentoData> ONLINE) {
            this.ONLINE = ONLINE;
        }
    }

    /**
     * One payment option entry of three strings; because the same type fills CARTAO, ONLINE and
     * PAGTOS, an entry does not record which list it belongs to.
     */
    public static class FinalizaPedidoRestauranteModelDadosPagamentoData {
        private String CODIGOPAGTO;
        private String DESCRICAOPAGTO;
        private String ICONEPAGTO;

        public String getCODIGOPAGTO() {
            return CODIGOPAGTO;
        }

        public void setCODIGOPAGTO(String CODIGOPAGTO) {
            this.CODIGOPAGTO = CODIGOPAGTO;
        }

        public String getDESCRICAOPAGTO() {
            return DESCRICAOPAGTO;
        }

        public void setDESCRICAOPAGTO(String DESCRICAOPAGTO) {
            this.DESCRICAOPAGTO = DESCRICAOPAGTO;
        }

        public String getICONEPAGTO() {
            return ICONEPAGTO;
        }

        public void setICONEPAGTO(String ICONEPAGTO) {
            this.ICONEPAGTO = ICONEPAGTO;
        }
    }

    /**
     * Item holder mixing text and numbers: quantity and both money values are strings, while the
     * two identifiers are ints.
     */
    public static class FinalizaPedidoRestauranteModelPrato {

        private String NOMEPRATO;
        private String OBSPRATO;
        /**
         * Quantity kept as text, so incrementing or summing requires parsing first; for example,
         * setting "2" stores the string, not the number 2.
         */
        private String QTDEPRATO;
        private String TEXTOOPCOES;
        /**
         * VALORPRATO and VALORUNITARIO are independent; changing QTDEPRATO from "2" to "3" leaves
         * VALORPRATO exactly as it was, since nothing here multiplies quantity by unit value.
         */
        private String VALORPRATO;
        private String VALORUNITARIO;
        /**
         * Both int identifiers read 0 until set, so a reader cannot tell an unset identifier from
         * one set to 0.
         */
        private int IDORDERITEM;
        private int CODIGOPRATO;

        public String getNOMEPRATO() {
            return NOMEPRATO;
        }

        public void setNOMEPRATO(String NOMEPRATO) {
            this.NOMEPRATO = NOMEPRATO;
        }

        public String getOBSPRATO() {
            return OBSPRATO;
        }

        public void setOBSPRATO(String OBSPRATO) {
            this.OBSPRATO = OBSPRATO;
        }

        public String getQTDEPRATO() {
            return QTDEPRATO;
        }

        public void setQTDEPRATO(String QTDEPRATO) {
            this.QTDEPRATO = QTDEPRATO;
        }

        public String getTEXTOOPCOES() {
            return TEXTOOPCOES;
        }

        public void setTEXTOOPCOES(String TEXTOOPCOES) {
            this.TEXTOOPCOES = TEXTOOPCOES;
        }

        public String getVALORPRATO() {
            return VALORPRATO;
        }

        public void setVALORPRATO(String VALORPRATO) {
            this.VALORPRATO = VALORPRATO;
        }

        public String getVALORUNITARIO() {
            return VALORUNITARIO;
        }

        public void setVALORUNITARIO(String VALORUNITARIO) {
            this.VALORUNITARIO = VALORUNITARIO;
        }

        public int getIDORDERITEM() {
            return IDORDERITEM;
        }

        public void setIDORDERITEM(int IDORDERITEM) {
            this.IDORDERITEM = IDORDERITEM;
        }

        public int getCODIGOPRATO() {
            return CODIGOPRATO;
        }

        public void setCODIGOPRATO(int CODIGOPRATO) {
            this.CODIGOPRATO = CODIGOPRATO;
        }
    }

    /**
     * Voucher holder of three independent strings, each stored as given.
     */
    public static class FinalizaPedidoRestauranteModelVoucher {
        private String LITERAL;
        /**
         * A String rather than a boolean, so any yes or no meaning depends on the text a caller
         * compares it with.
         */
        private String PEDEVOUCHER;
        private String VOUCHER;

        public String getLITERAL() {
            return LITERAL;
        }

        public void setLITERAL(String LITERAL) {
            this.LITERAL = LITERAL;
        }

        public String getPEDEVOUCHER() {
            return PEDEVOUCHER;
        }

        public void setPEDEVOUCHER(String PEDEVOUCHER) {
            this.PEDEVOUCHER = PEDEVOUCHER;
        }

        public String getVOUCHER() {
            return VOUCHER;
        }

        public void setVOUCHER(String VOUCHER) {
            this.VOUCHER = VOUCHER;
        }
    }

    /**
     * Online payment holder of nine strings; unlike the other holders, its fields use mixed case
     * and its setters take lowercase-first parameters.
     */
    public static class OnlinePaymentData {
        /**
         * Expiration is a single string, whereas the owner's birth date is split across three
         * fields.
         */
        private String CardExpiration;
        private String CardNumber;
        /**
         * Day, month and year are three separate strings; nothing checks that they form a real
         * date, so "31", "02" and any year are stored as given.
         */
        private String CardOwnerBirthDay;
        private String CardOwnerBirthMonth;
        private String CardOwnerBirthYear;
        /**
         * Kept as a String, so leading zeros survive; "0123" stays four characters where an int
         * would hold 123.
         */
        private String CardOwnerCPF;
        private String CardOwnerPhone;
        private String CardSecurityKey;
        private String OwnerName;

        public String getCardOwnerBirthYear() {
            return CardOwnerBirthYear;
        }

        /**
         * The assignment has no "this." because the parameter differs from the field only by the
         * case of its first letter; if the parameter were renamed to match the field exactly, the
         * line would assign the parameter to itself and the field would stay unchanged.
         */
        public void setCardOwnerBirthYear(String cardOwnerBirthYear) {
            CardOwnerBirthYear = cardOwnerBirthYear;
        }

        public String getCardOwnerBirthMonth() {
            return CardOwnerBirthMonth;
        }

        public void setCardOwnerBirthMonth(String cardOwnerBirthMonth) {
            CardOwnerBirthMonth = cardOwnerBirthMonth;
        }

        public String getCardOwnerBirthDay() {
            return CardOwnerBirthDay;
        }

        public void setCardOwnerBirthDay(String cardOwnerBirthDay) {
            CardOwnerBirthDay = cardOwnerBirthDay;
        }

        public String getCardOwnerCPF() {
            return CardOwnerCPF;
        }

        public void setCardOwnerCPF(String cardOwnerCPF) {
            CardOwnerCPF = cardOwnerCPF;
        }

        public String getCardOwnerPhone() {
            return CardOwnerPhone;
        }

        public void setCardOwnerPhone(String cardOwnerPhone) {
            CardOwnerPhone = cardOwnerPhone;
        }

        public String getOwnerName() {
            return OwnerName;
        }

        public void setOwnerName(String ownerName) {
            OwnerName = ownerName;
        }

        public String getCardNumber() {
            return CardNumber;
        }

        public void setCardNumber(String cardNumber) {
            CardNumber = cardNumber;
        }

        public String getCardSecurityKey() {
            return CardSecurityKey;
        }

        public void setCardSecurityKey(String cardSecurityKey) {
            CardSecurityKey = cardSecurityKey;
        }

        public String getCardExpiration() {
            return CardExpiration;
        }

        public void setCardExpiration(String cardExpiration) {
            CardExpiration = cardExpiration;
        }
    }

    /**
     * Flat holder of address, contact, scheduling, payment and note fields, plus one nested
     * OnlinePaymentData; apart from that nested object, every field is an independent String.
     */
    public static class OrderEndData {
        private String BAIRRO;
        private String CEP;
        private String CIDADE;
        private String COMPLEMENTO;
        /**
         * CPF and CUPOM are stored as given, with no length or format check.
         */
        private String CPF;
        private String CUPOM;
        /**
         * DATA and HORA are two separate strings that are never parsed or combined here.
         */
        private String DATA;
        private String DDD1;
        private String DDD2;
        private String ENDERECO;
        private String ESTADO;
        private String HORA;
        /**
         * Stored separately from PaymentData; nothing here requires PaymentData to be set for any
         * particular MEIOPAGAMENTO value.
         */
        private String MEIOPAGAMENTO;
        private String NUMERO;
        private String OBSERVACOES;
        /**
         * Mixed-case field whose accessors are getPaymentData and setPaymentData; it is null until
         * set.
         */
        private OnlinePaymentData PaymentData;
        private String TELEFONE1;
        private String TELEFONE2;
        /**
         * Amount paid is held as text, so comparing it with a total means parsing both strings
         * first.
         */
        private String VALORPAGO;

        public String getOBSERVACOES() {
            return OBSERVACOES;
        }

        public void setOBSERVACOES(String OBSERVACOES) {
            this.OBSERVACOES = OBSERVACOES;
        }

        public String getBAIRRO() {
            return BAIRRO;
        }

        public void setBAIRRO(String BAIRRO) {
            this.BAIRRO = BAIRRO;
        }

        public String getCEP() {
            return CEP;
        }

        public void setCEP(String CEP) {
            this.CEP = CEP;
        }

        public String getCIDADE() {
            return CIDADE;
        }

        public void setCIDADE(String CIDADE) {
            this.CIDADE = CIDADE;
        }

        public String getCOMPLEMENTO() {
            return COMPLEMENTO;
        }

        public void setCOMPLEMENTO(String COMPLEMENTO) {
            this.COMPLEMENTO = COMPLEMENTO;
        }

        public String getDDD1() {
            return DDD1;
        }

        public void setDDD1(String DDD1) {
            this.DDD1 = DDD1;
        }

        public String getDDD2() {
            return DDD2;
        }

        public void setDDD2(String DDD2) {
            this.DDD2 = DDD2;
        }

        public String getENDERECO() {
            return ENDERECO;
        }

        public void setENDERECO(String ENDERECO) {
            this.ENDERECO = ENDERECO;
        }

        public String getESTADO() {
            return ESTADO;
        }

        public void setESTADO(String ESTADO) {
            this.ESTADO = ESTADO;
        }

        public String getNUMERO() {
            return NUMERO;
        }

        public void setNUMERO(String NUMERO) {
            this.NUMERO = NUMERO;
        }

        public String getTELEFONE1() {
            return TELEFONE1;
        }

        public void setTELEFONE1(String TELEFONE1) {
            this.TELEFONE1 = TELEFONE1;
        }

        public String getTELEFONE2() {
            return TELEFONE2;
        }

        public void setTELEFONE2(String TELEFONE2) {
            this.TELEFONE2 = TELEFONE2;
        }

        public String getDATA() {
            return DATA;
        }

        public void setDATA(String DATA) {
            this.DATA = DATA;
        }

        public String getHORA() {
            return HORA;
        }

        public void setHORA(String HORA) {
            this.HORA = HORA;
        }

        public String getMEIOPAGAMENTO() {
            return MEIOPAGAMENTO;
        }

        public void setMEIOPAGAMENTO(String MEIOPAGAMENTO) {
            this.MEIOPAGAMENTO = MEIOPAGAMENTO;
        }

        public String getVALORPAGO() {
            return VALORPAGO;
        }

        public void setVALORPAGO(String VALORPAGO) {
            this.VALORPAGO = VALORPAGO;
        }

        public String getCPF() {
            return CPF;
        }

        public void setCPF(String CPF) {
            this.CPF = CPF;
        }

        public String getCUPOM() {
            return CUPOM;
        }

        public void setCUPOM(String CUPOM) {
            this.CUPOM = CUPOM;
        }

        public OnlinePaymentData getPaymentData() {
            return PaymentData;
        }

        /**
         * Keeps the given object by reference, so setters called on it afterwards are seen through
         * getPaymentData().
         */
        public void setPaymentData(OnlinePaymentData paymentData) {
            PaymentData = paymentData;
        }
    }

    /**
     * Root holder: nested holders, the item list, restaurant text fields, monetary strings, status
     * fields and the minimum order value are each stored independently, and no method computes one
     * from another.
     */
    public static class OrderEndModel {
        /**
         * All nested holder references here start null, so a reader walking into getAGENDAMENTO(),
         * getDADOSENTREGA() and the rest must check each one before dereferencing it.
         */
        private FinalizaPedidoRestauranteModelAgendamento AGENDAMENTO;
        private FinalizaPedidoRestauranteModelAtendeCEP ATENDECEP;
        private String BAIRRORESTAURANTE;
        /**
         * Independent of the CEP inside DADOSENTREGA; setting one leaves the other as it was.
         */
        private String CEP;
        /**
         * A separate copy from ATENDECEP's CODFILIAL; nothing keeps the two equal, and the same
         * short range limit applies.
         */
        private short CODFILIAL;
        /**
         * Reads 0 until set, which is indistinguishable from an order code that really is 0.
         */
        private int CODIGOPEDIDO;
        private short CODRESTAURANTE;
        private boolean CPFOBRIGATORIO;
        private FinalizaPedidoRestauranteModelDadosEntrega DADOSENTREGA;
        private FinalizaPedidoRestauranteModelDadosPagamento DADOSPAGTO;
        private String ENDERECORESTAURANTE;
        /**
         * ERRO and ERROMENSAGEM are set independently, so a message can be present while ERRO is
         * false, or absent while it is true.
         */
        private boolean ERRO;
        private String ERROMENSAGEM;
        private String IMAGEMFORMATADA;
        private List<FinalizaPedidoRestauranteModelPrato> ITENS;
        private String LOGORESTAURANTE;
        private String NOMERESTAURANTE;
        /**
         * The only monetary value held as a number; a float cannot store most decimal fractions
         * exactly, so 0.1f is kept as roughly 0.100000001, which matters when comparing it with a
         * parsed total.
         */
        private float PEDMINIMO;
        private String TEMPOENTREGARESTAURANTE;
        private String TEXTOAVISO;
        private String UFRESTAURANTE;
        private String URL;
        /**
         * The four VL values are separate strings; changing VLSUBTOTAL or VLTAXA does not update
         * VLTOTAL.
         */
        private String VLDESCONTO;
        private String VLSUBTOTAL;
        private String VLTAXA;
        private String VLTOTAL;
        private FinalizaPedidoRestauranteModelVoucher VOUCHER;

        /**
         * Same behavior as the implicit constructor; it leaves every reference null and every
         * primitive at its default.
         */
        public OrderEndModel() {
        }

        public FinalizaPedidoRestauranteModelAgendamento getAGENDAMENTO() {
            return AGENDAMENTO;
        }

        public void setAGENDAMENTO(FinalizaPedidoRestauranteModelAgendamento AGENDAMENTO) {
            this.AGENDAMENTO = AGENDAMENTO;
        }

        public FinalizaPedidoRestauranteModelAtendeCEP getATENDECEP() {
            return ATENDECEP;
        }

        public void setATENDECEP(FinalizaPedidoRestauranteModelAtendeCEP ATENDECEP) {
            this.ATENDECEP = ATENDECEP;
        }

        public String getBAIRRORESTAURANTE() {
            return BAIRRORESTAURANTE;
        }

        public void setBAIRRORESTAURANTE(String BAIRRORESTAURANTE) {
            this.BAIRRORESTAURANTE = BAIRRORESTAURANTE;
        }

        public String getCEP() {
            return CEP;
        }

        public void setCEP(String CEP) {
            this.CEP = CEP;
        }

        public short getCODFILIAL() {
            return CODFILIAL;
        }

        public void setCODFILIAL(short CODFILIAL) {
            this.CODFILIAL = CODFILIAL;
        }

        public short getCODRESTAURANTE() {
            return CODRESTAURANTE;
        }

        public void setCODRESTAURANTE(short CODRESTAURANTE) {
            this.CODRESTAURANTE = CODRESTAURANTE;
        }

        public FinalizaPedidoRestauranteModelDadosEntrega getDADOSENTREGA() {
            return DADOSENTREGA;
        }

        public void setDADOSENTREGA(FinalizaPedidoRestauranteModelDadosEntrega DADOSENTREGA) {
            this.DADOSENTREGA = DADOSENTREGA;
        }

        public FinalizaPedidoRestauranteModelDadosPagamento getDADOSPAGTO() {
            return DADOSPAGTO;
        }

        public void setDADOSPAGTO(FinalizaPedidoRestauranteModelDadosPagamento DADOSPAGTO) {
            this.DADOSPAGTO = DADOSPAGTO;
        }

        public String getENDERECORESTAURANTE() {
            return ENDERECORESTAURANTE;
        }

        public void setENDERECORESTAURANTE(String ENDERECORESTAURANTE) {
            this.ENDERECORESTAURANTE = ENDERECORESTAURANTE;
        }

        /**
         * Returns the stored item list itself, or null if none was set.
         */
        public List<FinalizaPedidoRestauranteModelPrato> getITENS() {
            return ITENS;
        }

        public void setITENS(List<FinalizaPedidoRestauranteModelPrato> ITENS) {
            this.ITENS = ITENS;
        }

        public String getLOGORESTAURANTE() {
            return LOGORESTAURANTE;
        }

        public void setLOGORESTAURANTE(String LOGORESTAURANTE) {
            this.LOGORESTAURANTE = LOGORESTAURANTE;
        }

        public String getNOMERESTAURANTE() {
            return NOMERESTAURANTE;
        }

        public void setNOMERESTAURANTE(String NOMERESTAURANTE) {
            this.NOMERESTAURANTE = NOMERESTAURANTE;
        }

        public float getPEDMINIMO() {
            return PEDMINIMO;
        }

        public void setPEDMINIMO(float PEDMINIMO) {
            this.PEDMINIMO = PEDMINIMO;
        }

        public String getTEMPOENTREGARESTAURANTE() {
            return TEMPOENTREGARESTAURANTE;
        }

        public void setTEMPOENTREGARESTAURANTE(String TEMPOENTREGARESTAURANTE) {
            this.TEMPOENTREGARESTAURANTE = TEMPOENTREGARESTAURANTE;
        }

        public String getTEXTOAVISO() {
            return TEXTOAVISO;
        }

        public void setTEXTOAVISO(String TEXTOAVISO) {
            this.TEXTOAVISO = TEXTOAVISO;
        }

        public String getUFRESTAURANTE() {
            return UFRESTAURANTE;
        }

        public void setUFRESTAURANTE(String UFRESTAURANTE) {
            this.UFRESTAURANTE = UFRESTAURANTE;
        }

        public String getVLDESCONTO() {
            return VLDESCONTO;
        }

        public void setVLDESCONTO(String VLDESCONTO) {
            this.VLDESCONTO = VLDESCONTO;
        }

        public String getVLSUBTOTAL() {
            return VLSUBTOTAL;
        }

        public void setVLSUBTOTAL(String VLSUBTOTAL) {
            this.VLSUBTOTAL = VLSUBTOTAL;
        }

        public String getVLTAXA() {
            return VLTAXA;
        }

        public void setVLTAXA(String VLTAXA) {
            this.VLTAXA = VLTAXA;
        }

        public String getVLTOTAL() {
            return VLTOTAL;
        }

        public void setVLTOTAL(String VLTOTAL) {
            this.VLTOTAL = VLTOTAL;
        }

        public FinalizaPedidoRestauranteModelVoucher getVOUCHER() {
            return VOUCHER;
        }

        public void setVOUCHER(FinalizaPedidoRestauranteModelVoucher VOUCHER) {
            this.VOUCHER = VOUCHER;
        }

        /**
         * Primitive boolean, so a holder never given an error flag reports false here.
         */
        public boolean isERRO() {
            return ERRO;
        }

        public void setERRO(boolean ERRO) {
            this.ERRO = ERRO;
        }

        public String getERROMENSAGEM() {
            return ERROMENSAGEM;
        }

        public void setERROMENSAGEM(String ERROMENSAGEM) {
            this.ERROMENSAGEM = ERROMENSAGEM;
        }

        public int getCODIGOPEDIDO() {
            return CODIGOPEDIDO;
        }

        public void setCODIGOPEDIDO(int CODIGOPEDIDO) {
            this.CODIGOPEDIDO = CODIGOPEDIDO;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public String getIMAGEMFORMATADA() {
            return IMAGEMFORMATADA;
        }

        public void setIMAGEMFORMATADA(String IMAGEMFORMATADA) {
            this.IMAGEMFORMATADA = IMAGEMFORMATADA;
        }

        /**
         * Only a stored flag; nothing in these classes checks CPF fields against it.
         */
        public boolean isCPFOBRIGATORIO() {
            return CPFOBRIGATORIO;
        }

        public void setCPFOBRIGATORIO(boolean CPFOBRIGATORIO) {
            this.CPFOBRIGATORIO = CPFOBRIGATORIO;
        }
    }
}
