/*
 * Nested data holders for an account page and an order list, built from private fields with getter
 * and setter pairs. MyAccountModel is the root: it joins one MinhaContaModelData and one
 * MeusPedidos. Those reach further types through fields and lists, down to MeusPedidosPedidoItem,
 * MinhaContaModelDataEndereco, MinhaContaModelDataCheck, MyAccountNewAddressModel and
 * MinhaContaModelDataSelect. No type here validates, copies or derives its values, with one
 * exception: getImagemFormatada builds its result from LOGORESTAURANTE. Unset object fields stay
 * null, booleans false and ints 0, and no call order is required.
 */
package models;

import java.util.List;

/**
 * Only groups static nested types and has no state of its own; because every nested type is
 * static, each can be created without an instance of this outer class.
 */
public class MyAccountModels {

	/**
	 * Root of the graph; both fields start null, so code walking from here must check
	 * getMinhaConta and getMeusPedidos for null before reaching into them.
	 */
	public static class MyAccountModel {
		private MinhaContaModelData MinhaConta;
		/**
		 * Field and type share the name MeusPedidos; in expression context Java resolves the bare
		 * name to this field, which is why the setter's assignment compiles and writes the field.
		 */
		private MeusPedidos MeusPedidos;
		/**
		 * @return the minhaConta
		 */
		public MinhaContaModelData getMinhaConta() {
			// Returns the stored reference itself, so changes made through the returned object
			// show up in this model and in any other holder of the same object.
			return MinhaConta;
		}
		/**
		 * @param minhaConta the minhaConta to set
		 */
		public void setMinhaConta(MinhaContaModelData minhaConta) {
			// Stores the reference as given with no copy; passing null is accepted and drops the
			// link to the account data.
			MinhaConta = minhaConta;
		}
		/**
		 * @return the meusPedidos
		 */
		public MeusPedidos getMeusPedidos() {
			// Same sharing rule as getMinhaConta: the returned object is the one held here, not a
			// copy.
			return MeusPedidos;
		}
		/**
		 * @param meusPedidos the meusPedidos to set
		 */
		public void setMeusPedidos(MeusPedidos meusPedidos) {
			// Any later change the caller makes to the passed object is visible through this
			// model, since only the reference is kept.
			MeusPedidos = meusPedidos;
		}

	}

	/**
	 * Order-list page data: strings for dates, origin and title, three display flags and the list
	 * of orders. TotalPedidos is stored apart from LISTAPEDIDOS, and nothing here keeps it equal
	 * to the list's size, so whoever fills one must fill the other.
	 */
	public static class MeusPedidos
	{
		/**
		 * DATAFIM, DATAFINAL, DATAINICIAL and DATAINICIO are four separate fields; setting one
		 * never changes its near-named partner, so each must be read with the exact accessor that
		 * set it.
		 */
		private String DATAFIM;
		private String DATAFINAL;
		private String DATAINICIAL;
		private String DATAINICIO;
		private String DESCRORIGEM;
		/**
		 * The three flags default to false until their setters are called, so an unset model reads
		 * as all flags off.
		 */
		private boolean EXIBELAPELA;
		private boolean EXIBELISTA;
		private boolean EXIBEPASSOS;
		private String LAPELAORIGEM;
		/**
		 * Null until set; an empty list and a null list are different states here, and no accessor
		 * turns one into the other.
		 */
		private List<MeusPedidosPedido> LISTAPEDIDOS;
		private String PGORIGEM;
		private String TITULO;
		private String URLREFERER;
		/**
		 * Plain int defaulting to 0; setTotalPedidos stores any value, negative ones included,
		 * without a check.
		 */
		private int TotalPedidos;


		/**
		 * @return the dATAFIM
		 */
		public String getDATAFIM() {
			return DATAFIM;
		}
		/**
		 * @param dATAFIM the dATAFIM to set
		 */
		public void setDATAFIM(String dATAFIM) {
			DATAFIM = dATAFIM;
		}
		/**
		 * @return the dATAFINAL
		 */
		public String getDATAFINAL() {
			return DATAFINAL;
		}
		/**
		 * @param dATAFINAL the dATAFINAL to set
		 */
		public void setDATAFINAL(String dATAFINAL) {
			DATAFINAL = dATAFINAL;
		}
		/**
		 * @return the dATAINICIAL
		 */
		public String getDATAINICIAL() {
			return DATAINICIAL;
		}
		/**
		 * @param dATAINICIAL the dATAINICIAL to set
		 */
		public void setDATAINICIAL(String dATAINICIAL) {
			DATAINICIAL = dATAINICIAL;
		}
		/**
		 * @return the dATAINICIO
		 */
		public String getDATAINICIO() {
			return DATAINICIO;
		}
		/**
		 * @param dATAINICIO the dATAINICIO to set
		 */
		public void setDATAINICIO(String dATAINICIO) {
			DATAINICIO = dATAINICIO;
		}
		/**
		 * @return the dESCRORIGEM
		 */
		public String getDESCRORIGEM() {
			return DESCRORIGEM;
		}
		/**
		 * @param dESCRORIGEM the dESCRORIGEM to set
		 */
		public void setDESCRORIGEM(String dESCRORIGEM) {
			DESCRORIGEM = dESCRORIGEM;
		}
		/**
		 * @return the eXIBELAPELA
		 */
		public boolean isEXIBELAPELA() {
			// Boolean getters use the is prefix; under JavaBeans naming a name whose first two
			// letters are capitals keeps its case, so this pair maps to the property EXIBELAPELA.
			return EXIBELAPELA;
		}
		/**
		 * @param eXIBELAPELA the eXIBELAPELA to set
		 */
		public void setEXIBELAPELA(boolean eXIBELAPELA) {
			EXIBELAPELA = eXIBELAPELA;
		}
		/**
		 * @return the eXIBELISTA
		 */
		public boolean isEXIBELISTA() {
			return EXIBELISTA;
		}
		/**
		 * @param eXIBELISTA the eXIBELISTA to set
		 */
		public void setEXIBELISTA(boolean eXIBELISTA) {
			EXIBELISTA = eXIBELISTA;
		}
		/**
		 * @return the eXIBEPASSOS
		 */
		public boolean isEXIBEPASSOS() {
			return EXIBEPASSOS;
		}
		/**
		 * @param eXIBEPASSOS the eXIBEPASSOS to set
		 */
		public void setEXIBEPASSOS(boolean eXIBEPASSOS) {
			EXIBEPASSOS = eXIBEPASSOS;
		}
		/**
		 * @return the lAPELAORIGEM
		 */
		public String getLAPELAORIGEM() {
			return LAPELAORIGEM;
		}
		/**
		 * @param lAPELAORIGEM the lAPELAORIGEM to set
		 */
		public void setLAPELAORIGEM(String lAPELAORIGEM) {
			LAPELAORIGEM = lAPELAORIGEM;
		}
		/**
		 * @return the lISTAPEDIDOS
		 */
		public List<MeusPedidosPedido> getLISTAPEDIDOS() {
			// Hands out the live list reference, possibly null, so adding or removing entries
			// through it changes this model.
			return LISTAPEDIDOS;
		}
		/**
		 * @param lISTAPEDIDOS the lISTAPEDIDOS to set
		 */
		public void setLISTAPEDIDOS(List<MeusPedidosPedido> lISTAPEDIDOS) {
			// Keeps the caller's list object; later edits the caller makes to that list show here.
			LISTAPEDIDOS = lISTAPEDIDOS;
		}
		/**
		 * @return the pGORIGEM
		 */
		public String getPGORIGEM() {
			return PGORIGEM;
		}
		/**
		 * @param pGORIGEM the pGORIGEM to set
		 */
		public void setPGORIGEM(String pGORIGEM) {
			PGORIGEM = pGORIGEM;
		}
		/**
		 * @return the tITULO
		 */
		public String getTITULO() {
			return TITULO;
		}
		/**
		 * @param tITULO the tITULO to set
		 */
		public void setTITULO(String tITULO) {
			TITULO = tITULO;
		}
		/**
		 * @return the uRLREFERER
		 */
		public String getURLREFERER() {
			return URLREFERER;
		}
		/**
		 * @param uRLREFERER the uRLREFERER to set
		 */
		public void setURLREFERER(String uRLREFERER) {
			URLREFERER = uRLREFERER;
		}

		/**
		 * @return the totalPedidos
		 */
		public int getTotalPedidos() {
			// Under JavaBeans naming, a getter name whose second letter is lower case is
			// decapitalised, so this pair maps to the property totalPedidos, unlike the
			// all-capital names above.
			return TotalPedidos;
		}

		/**
		 * @param totalPedidos the totalPedidos to set
		 */
		public void setTotalPedidos(int totalPedidos) {
			TotalPedidos = totalPedidos;
		}

	}

	/**
	 * One order entry. Most values come as pairs of a raw string and a formatted string, such as
	 * VLTOTALPEDIDO and ValorTotalFormatado; each is filled only by its own setter, and no code
	 * here derives one from the other. Item lines hang off ITENS; the only computed accessor is
	 * getImagemFormatada.
	 */
	public static class MeusPedidosPedido
	{
		private String BOTAO2LITERAL;
		private String BOTAO2TITLE;
		private String CLASSSTATUS;
		/**
		 * DATAHORACONFPEDIDO and DataConfPedidoFormatada, like DATAPEDIDO and DataPedidoFormatada,
		 * are independent strings; updating the raw one leaves the formatted one as it was.
		 */
		private String DATAHORACONFPEDIDO;
		private String DataConfPedidoFormatada;
		private String DATAPEDIDO;
		private String DataPedidoFormatada;
		private String DESCRPAGTOPEDIDO;
		private String HORAPEDIDO;
		private String ICONEPAGTOPEDIDO;
		/**
		 * List of item lines, null until setITENS is called and shared by reference in both
		 * directions.
		 */
		private List<MeusPedidosPedidoItem> ITENS;
		private String LISTSTATUS;
		/**
		 * Besides its own getter, this value drives getImagemFormatada, so changing it changes
		 * that result too.
		 */
		private String LOGORESTAURANTE;
		private String ImagemFormatada;
		private String MSGPROGRAMADO;
		private String NOMERESTAURANTE;
		private String NROPEDIDO;
		private String PTOSFIDELIDADE;
		private String TAXAENTREGA;
		private String TaxaEntregaFormatado;
		private String TELEFONERESTAURANTE;
		private String TITLERESTAURANTE;
		private String TITLESTATUS;
		/**
		 * VLDESCONTO, VLSUBTOTAL, VLTOTALPEDIDO and TAXAENTREGA are held as String; no parsing or
		 * arithmetic happens in this class, so no relation between them is checked.
		 */
		private String VLDESCONTO;
		private String ValorDescontoFormatado;
		private String VLSUBTOTAL;
		private String ValorSubTotalFormatado;
		private String VLTOTALPEDIDO;
		private String ValorTotalFormatado;
		private String ImagemStatusPedido;


		/**
		 * @return the bOTAO2LITERAL
		 */
		public String getBOTAO2LITERAL() {
			// Plain accessors below store and return values unchanged; the JavaBeans property name
			// for each all-capital pair is the field name itself, for example BOTAO2LITERAL.
			return BOTAO2LITERAL;
		}
		/**
		 * @param bOTAO2LITERAL the bOTAO2LITERAL to set
		 */
		public void setBOTAO2LITERAL(String bOTAO2LITERAL) {
			BOTAO2LITERAL = bOTAO2LITERAL;
		}
		/**
		 * @return the bOTAO2TITLE
		 */
		public String getBOTAO2TITLE() {
			return BOTAO2TITLE;
		}
		/**
		 * @param bOTAO2TITLE the bOTAO2TITLE to set
		 */
		public void setBOTAO2TITLE(String bOTAO2TITLE) {
			BOTAO2TITLE = bOTAO2TITLE;
		}
		/**
		 * @return the cLASSSTATUS
		 */
		public String getCLASSSTATUS() {
			return CLASSSTATUS;
		}
		/**
		 * @param cLASSSTATUS the cLASSSTATUS to set
		 */
		public void setCLASSSTATUS(String cLASSSTATUS) {
			CLASSSTATUS = cLASSSTATUS;
		}
		/**
		 * @return the dATAHORACONFPEDIDO
		 */
		public String getDATAHORACONFPEDIDO() {
			return DATAHORACONFPEDIDO;
		}
		/**
		 * @param dATAHORACONFPEDIDO the dATAHORACONFPEDIDO to set
		 */
		public void setDATAHORACONFPEDIDO(String dATAHORACONFPEDIDO) {
			DATAHORACONFPEDIDO = dATAHORACONFPEDIDO;
		}
		/**
		 * @return the dATAPEDIDO
		 */
		public String getDATAPEDIDO() {
			return DATAPEDIDO;
		}
		/**
		 * @param dATAPEDIDO the dATAPEDIDO to set
		 */
		public void setDATAPEDIDO(String dATAPEDIDO) {
			DATAPEDIDO = dATAPEDIDO;
		}
		/**
		 * @return the dESCRPAGTOPEDIDO
		 */
		public String getDESCRPAGTOPEDIDO() {
			return DESCRPAGTOPEDIDO;
		}
		/**
		 * @param dESCRPAGTOPEDIDO the dESCRPAGTOPEDIDO to set
		 */
		public void setDESCRPAGTOPEDIDO(String dESCRPAGTOPEDIDO) {
			DESCRPAGTOPEDIDO = dESCRPAGTOPEDIDO;
		}
		/**
		 * @return the hORAPEDIDO
		 */
		public String getHORAPEDIDO() {
			return HORAPEDIDO;
		}
		/**
		 * @param hORAPEDIDO the hORAPEDIDO to set
		 */
		public void setHORAPEDIDO(String hORAPEDIDO) {
			HORAPEDIDO = hORAPEDIDO;
		}
		/**
		 * @return the iCONEPAGTOPEDIDO
		 */
		public String getICONEPAGTOPEDIDO() {
			return ICONEPAGTOPEDIDO;
		}
		/**
		 * @param iCONEPAGTOPEDIDO the iCONEPAGTOPEDIDO to set
		 */
		public void setICONEPAGTOPEDIDO(String iCONEPAGTOPEDIDO) {
			ICONEPAGTOPEDIDO = iCONEPAGTOPEDIDO;
		}
		/**
		 * @return the iTENS
		 */
		public List<MeusPedidosPedidoItem> getITENS() {
			// Returns the live item list, possibly null; callers iterating it must handle the null
			// case themselves.
			return ITENS;
		}
		/**
		 * @param iTENS the iTENS to set
		 */
		public void setITENS(List<MeusPedidosPedidoItem> iTENS) {
			// Keeps the caller's list object, so items added to it later by the caller appear
			// here.
			ITENS = iTENS;
		}
		/**
		 * @return the lISTSTATUS
		 */
		public String getLISTSTATUS() {
			return LISTSTATUS;
		}
		/**
		 * @param lISTSTATUS the lISTSTATUS to set
		 */
		public void setLISTSTATUS(String lISTSTATUS) {
			LISTSTATUS = lISTSTATUS;
		}
		/**
		 * @return the lOGORESTAURANTE
		 */
		public String getLOGORESTAURANTE() {
			return LOGORESTAURANTE;
		}
		/**
		 * @param lOGORESTAURANTE the lOGORESTAURANTE to set
		 */
		public void setLOGORESTAURANTE(String lOGORESTAURANTE) {
			// Also changes what getImagemFormatada returns, since that getter reads this field on
			// every call.
			LOGORESTAURANTE = lOGORESTAURANTE;
		}
		/**
		 * @return the mSGPROGRAMADO
		 */
		public String getMSGPROGRAMADO() {
			return MSGPROGRAMADO;
		}
		/**
		 * @param mSGPROGRAMADO the mSGPROGRAMADO to set
		 */
		public void setMSGPROGRAMADO(String mSGPROGRAMADO) {
			MSGPROGRAMADO = mSGPROGRAMADO;
		}
		/**
		 * @return the nOMERESTAURANTE
		 */
		public String getNOMERESTAURANTE() {
			return NOMERESTAURANTE;
		}
		/**
		 * @param nOMERESTAURANTE the nOMERESTAURANTE to set
		 */
		public void setNOMERESTAURANTE(String nOMERESTAURANTE) {
			NOMERESTAURANTE = nOMERESTAURANTE;
		}
		/**
		 * @return the nROPEDIDO
		 */
		public String getNROPEDIDO() {
			// Kept as text, so any leading zeros or non-digit characters set here are returned
			// unchanged.
			return NROPEDIDO;
		}
		/**
		 * @param nROPEDIDO the nROPEDIDO to set
		 */
		public void setNROPEDIDO(String nROPEDIDO) {
			NROPEDIDO = nROPEDIDO;
		}
		/**
		 * @return the pTOSFIDELIDADE
		 */
		public String getPTOSFIDELIDADE() {
			return PTOSFIDELIDADE;
		}
		/**
		 * @param pTOSFIDELIDADE the pTOSFIDELIDADE to set
		 */
		public void setPTOSFIDELIDADE(String pTOSFIDELIDADE) {
			PTOSFIDELIDADE = pTOSFIDELIDADE;
		}
		/**
		 * @return the tAXAENTREGA
		 */
		public String getTAXAENTREGA() {
			return TAXAENTREGA;
		}
		/**
		 * @param tAXAENTREGA the tAXAENTREGA to set
		 */
		public void setTAXAENTREGA(String tAXAENTREGA) {
			TAXAENTREGA = tAXAENTREGA;
		}
		/**
		 * @return the tELEFONERESTAURANTE
		 */
		public String getTELEFONERESTAURANTE() {
			return TELEFONERESTAURANTE;
		}
		/**
		 * @param tELEFONERESTAURANTE the tELEFONERESTAURANTE to set
		 */
		public void setTELEFONERESTAURANTE(String tELEFONERESTAURANTE) {
			TELEFONERESTAURANTE = tELEFONERESTAURANTE;
		}
		/**
		 * @return the tITLERESTAURANTE
		 */
		public String getTITLERESTAURANTE() {
			return TITLERESTAURANTE;
		}
		/**
		 * @param tITLERESTAURANTE the tITLERESTAURANTE to set
		 */
		public void setTITLERESTAURANTE(String tITLERESTAURANTE) {
			TITLERESTAURANTE = tITLERESTAURANTE;
		}
		/**
		 * @return the tITLESTATUS
		 */
		public String getTITLESTATUS() {
			return TITLESTATUS;
		}
		/**
		 * @param tITLESTATUS the tITLESTATUS to set
		 */
		public void setTITLESTATUS(String tITLESTATUS) {
			TITLESTATUS = tITLESTATUS;
		}
		/**
		 * @return the vLDESCONTO
		 */
		public String getVLDESCONTO() {
			return VLDESCONTO;
		}
		/**
		 * @param vLDESCONTO the vLDESCONTO to set
		 */
		public void setVLDESCONTO(String vLDESCONTO) {
			VLDESCONTO = vLDESCONTO;
		}
		/**
		 * @return the vLSUBTOTAL
		 */
		public String getVLSUBTOTAL() {
			return VLSUBTOTAL;
		}
		/**
		 * @param vLSUBTOTAL the vLSUBTOTAL to set
		 */
		public void setVLSUBTOTAL(String vLSUBTOTAL) {
			VLSUBTOTAL = vLSUBTOTAL;
		}
		/**
		 * @return the vLTOTALPEDIDO
		 */
		public String getVLTOTALPEDIDO() {
			return VLTOTALPEDIDO;
		}
		/**
		 * @param vLTOTALPEDIDO the vLTOTALPEDIDO to set
		 */
		public void setVLTOTALPEDIDO(String vLTOTALPEDIDO) {
			VLTOTALPEDIDO = vLTOTALPEDIDO;
		}
		/**
		 * @return the imagemStatusPedido
		 */
		public String getImagemStatusPedido() {
			return ImagemStatusPedido;
		}
		/**
		 * @param imagemStatusPedido the imagemStatusPedido to set
		 */
		public void setImagemStatusPedido(String imagemStatusPedido) {
			ImagemStatusPedido = imagemStatusPedido;
		}
		/**
		 * @return the valorTotalFormatado
		 */
		public String getValorTotalFormatado() {
			// Returns exactly what setValorTotalFormatado stored; it is not recomputed from
			// VLTOTALPEDIDO, so the two can disagree if only one is updated.
			return ValorTotalFormatado;
		}
		/**
		 * @param valorTotalFormatado the valorTotalFormatado to set
		 */
		public void setValorTotalFormatado(String valorTotalFormatado) {
			ValorTotalFormatado = valorTotalFormatado;
		}
		/**
		 * @return the valorDescontoFormatado
		 */
		public String getValorDescontoFormatado() {
			return ValorDescontoFormatado;
		}
		/**
		 * @param valorDescontoFormatado the valorDescontoFormatado to set
		 */
		public void setValorDescontoFormatado(String valorDescontoFormatado) {
			ValorDescontoFormatado = valorDescontoFormatado;
		}
		/**
		 * @return the valorSubTotalFormatado
		 */
		public String getValorSubTotalFormatado() {
			return ValorSubTotalFormatado;
		}
		/**
		 * @param valorSubTotalFormatado the valorSubTotalFormatado to set
		 */
		public void setValorSubTotalFormatado(String valorSubTotalFormatado) {
			ValorSubTotalFormatado = valorSubTotalFormatado;
		}
		/**
		 * @return the taxaEntregaFormatado
		 */
		public String getTaxaEntregaFormatado() {
			return TaxaEntregaFormatado;
		}
		/**
		 * @param taxaEntregaFormatado the taxaEntregaFormatado to set
		 */
		public void setTaxaEntregaFormatado(String taxaEntregaFormatado) {
			TaxaEntregaFormatado = taxaEntregaFormatado;
		}
		/**
		 * @return the dataConfPedidoFormatada
		 */
		public String getDataConfPedidoFormatada() {
			return DataConfPedidoFormatada;
		}
		/**
		 * @param dataConfPedidoFormatada the dataConfPedidoFormatada to set
		 */
		public void setDataConfPedidoFormatada(String dataConfPedidoFormatada) {
			DataConfPedidoFormatada = dataConfPedidoFormatada;
		}
		/**
		 * @return the dataPedidoFormatada
		 */
		public String getDataPedidoFormatada() {
			// Property name under JavaBeans naming is dataPedidoFormatada, distinct from the
			// property DATAPEDIDO of the raw field.
			return DataPedidoFormatada;
		}
		/**
		 * @param dataPedidoFormatada the dataPedidoFormatada to set
		 */
		public void setDataPedidoFormatada(String dataPedidoFormatada) {
			DataPedidoFormatada = dataPedidoFormatada;
		}
		/**
		 * @return the logo URL built from lOGORESTAURANTE, or null if it is not set
		 */
		public String getImagemFormatada() {
			// Computes its result from LOGORESTAURANTE on every call rather than returning a
			// stored value, so it follows later calls to setLOGORESTAURANTE. The null check
			// matters because String.format would otherwise insert the text null; for a logo value
			// of abc the %s slot is filled to give a path ending in logos/abc_104.jpg.
			return LOGORESTAURANTE == null ? null : String.format(
					"http://www.dining-portal.example/imagem/restaurantes/logos/%s_104.jpg", LOGORESTAURANTE);
		}
		/**
		 * @param imagemFormatada the imagemFormatada to set
		 */
		public void setImagemFormatada(String imagemFormatada) {
			ImagemFormatada = imagemFormatada;
		}
	}

	/**
	 * One item line of an order: raw strings with formatted twins, each set independently.
	 * QTDEPRATO, VALORPRATO and VALORUNITARIO are String, so nothing here checks that they hold
	 * numbers or that one equals another times the quantity.
	 */
	public static class MeusPedidosPedidoItem
	{
		private String NOMEPRATO;
		private String OBSPRATO;
		private String QTDEPRATO;
		private String TEXTOOPCOES;
		private String VALORPRATO;
		private String VALORUNITARIO;
		private String ValorPratoFormatado;
		private String ValorUnitarioFormatado;

		/**
		 * @return the nOMEPRATO
		 */
		public String getNOMEPRATO() {
			return NOMEPRATO;
		}
		/**
		 * @param nOMEPRATO the nOMEPRATO to set
		 */
		public void setNOMEPRATO(String nOMEPRATO) {
			NOMEPRATO = nOMEPRATO;
		}
		/**
		 * @return the oBSPRATO
		 */
		public String getOBSPRATO() {
			return OBSPRATO;
		}
		/**
		 * @param oBSPRATO the oBSPRATO to set
		 */
		public void setOBSPRATO(String oBSPRATO) {
			OBSPRATO = oBSPRATO;
		}
		/**
		 * @return the qTDEPRATO
		 */
		public String getQTDEPRATO() {
			// Returned as stored text; a caller needing a number must parse it and handle a null
			// or non-numeric value.
			return QTDEPRATO;
		}
		/**
		 * @param qTDEPRATO the qTDEPRATO to set
		 */
		public void setQTDEPRATO(String qTDEPRATO) {
			QTDEPRATO = qTDEPRATO;
		}
		/**
		 * @return the tEXTOOPCOES
		 */
		public String getTEXTOOPCOES() {
			return TEXTOOPCOES;
		}
		/**
		 * @param tEXTOOPCOES the tEXTOOPCOES to set
		 */
		public void setTEXTOOPCOES(String tEXTOOPCOES) {
			TEXTOOPCOES = tEXTOOPCOES;
		}
		/**
		 * @return the vALORPRATO
		 */
		public String getVALORPRATO() {
			return VALORPRATO;
		}
		/**
		 * @param vALORPRATO the vALORPRATO to set
		 */
		public void setVALORPRATO(String vALORPRATO) {
			VALORPRATO = vALORPRATO;
		}
		/**
		 * @return the vALORUNITARIO
		 */
		public String getVALORUNITARIO() {
			return VALORUNITARIO;
		}
		/**
		 * @param vALORUNITARIO the vALORUNITARIO to set
		 */
		public void setVALORUNITARIO(String vALORUNITARIO) {
			VALORUNITARIO = vALORUNITARIO;
		}

		/**
		 * @return the valorPratoFormatado
		 */
		public String getValorPratoFormatado() {
			// Filled only by its setter; not derived from VALORPRATO.
			return ValorPratoFormatado;
		}
		/**
		 * @param valorPratoFormatado the valorPratoFormatado to set
		 */
		public void setValorPratoFormatado(String valorPratoFormatado) {
			ValorPratoFormatado = valorPratoFormatado;
		}
		/**
		 * @return the valorUnitarioFormatado
		 */
		public String getValorUnitarioFormatado() {
			return ValorUnitarioFormatado;
		}
		/**
		 * @param valorUnitarioFormatado the valorUnitarioFormatado to set
		 */
		public void setValorUnitarioFormatado(String valorUnitarioFormatado) {
			ValorUnitarioFormatado = valorUnitarioFormatado;
		}

	}

	/**
	 * Account page data: strings for buttons, CSS-like class and style values, yes/no string
	 * pairs, plus the nested CADASTRO, the ENDERECOS list, the LISTACOZINHA list, NOVOEND and four
	 * error strings. Setters accept any values, and no pair such as EMAILPROMOUSUARIOSIM and
	 * EMAILPROMOUSUARIONAO is kept consistent here, so callers setting one must set its partner.
	 */
	public static class MinhaContaModelData {

		private String BOTAOCADASTRO;
		private String BOTAOENDERECO;
		private String BOTAOSENHA;
		/**
		 * Nested object, null until setCADASTRO; code reaching into it must check for null first.
		 */
		private MinhaContaModelDataCadastro CADASTRO;
		private String CLASSCADASTRO;
		private String CLASSDADOSPESSOAISLI;
		private String CLASSEMAILCADASTROLI;
		private String CLASSENDERECO;
		private String CLASSENDERECOSSALVOSLI;
		private String CLASSINDICARAMIGOSLI;
		private String CLASSMEUSPEDIDOSLI;
		private String CLASSPREFERENCIASLI;
		private String CLASSPROGRAMAFIDELIDADELI;
		private String CLASSSENHA;
		private String CLASSSENHAACESSOLI;
		/**
		 * DESCRORIGEM, LAPELAORIGEM, PGORIGEM, URLREFERER and the two flags repeat names used in
		 * MeusPedidos but are separate fields on a separate object; setting one here never touches
		 * the other.
		 */
		private String DESCRORIGEM;
		private String DIVDADOSPESSOAISSTYLE;
		private String DIVEMAILCADASTROSTYLE;
		private String DIVENDERECOSSALVOSSTYLE;
		private String DIVINDICARAMIGOSSTYLE;
		private String DIVMEUSPEDIDOSSTYLE;
		private String DIVPREFERENCIASSTYLE;
		private String DIVPROGRAMAFIDELIDADESTYLE;
		private String DIVSENHAACESSOSTYLE;
		private String EMAILNRESTUSUARIONAO;
		private String EMAILNRESTUSUARIOSIM;
		private String EMAILPROMOUSUARIONAO;
		private String EMAILPROMOUSUARIOSIM;
		/**
		 * ENDERECOS and INDENDERECOEDICAO are not linked: no code here checks that int against
		 * this list's size.
		 */
		private List<MinhaContaModelDataEndereco> ENDERECOS;
		private String ENVIAPESQUISANAO;
		private String ENVIAPESQUISASIM;
		private boolean EXIBELAPELA;
		private boolean EXIBEPASSOS;
		private String EXIBEPREFUSUARIONAO;
		private String EXIBEPREFUSUARIOSIM;
		private String EXIBERESTRESUSUARIONAO;
		private String EXIBERESTRESUSUARIOSIM;
		/**
		 * Defaults to 0, which cannot be told apart from an explicitly stored 0.
		 */
		private int INDENDERECOEDICAO;
		private String LAPELAORIGEM;
		private String LEMBRETE;
		private List<MinhaContaModelDataCheck> LISTACOZINHA;
		/**
		 * Typed as MyAccountNewAddressModel, a separate class from the MinhaContaModelDataEndereco
		 * entries in ENDERECOS; nothing here copies values between the two.
		 */
		private MyAccountNewAddressModel NOVOEND;
		private String PGORIGEM;
		private String PONTOSFIDELIDADE;
		private String URLREFERER;
		/**
		 * ERRO, ERROMENS, ERROCPO and ERROFORM are four independent strings, all null until set;
		 * clearing one leaves the rest untouched.
		 */
		private String ERRO;
		private String ERROMENS;
		private String ERROCPO;
		private String ERROFORM;

		public String getBOTAOCADASTRO() {
			return BOTAOCADASTRO;
		}

		public void setBOTAOCADASTRO(String bOTAOCADASTRO) {
			BOTAOCADASTRO = bOTAOCADASTRO;
		}

		public String getBOTAOENDERECO() {
			return BOTAOENDERECO;
		}

		public void setBOTAOENDERECO(String bOTAOENDERECO) {
			BOTAOENDERECO = bOTAOENDERECO;
		}

		public String getBOTAOSENHA() {
			return BOTAOSENHA;
		}

		public void setBOTAOSENHA(String bOTAOSENHA) {
			BOTAOSENHA = bOTAOSENHA;
		}

		/**
		 * Returns the nested object itself, so setters called on it change this model.
		 */
		public MinhaContaModelDataCadastro getCADASTRO() {
			return CADASTRO;
		}

		public void setCADASTRO(MinhaContaModelDataCadastro cADASTRO) {
			CADASTRO = cADASTRO;
		}

		public String getCLASSCADASTRO() {
			return CLASSCADASTRO;
		}

		public void setCLASSCADASTRO(String cLASSCADASTRO) {
			CLASSCADASTRO = cLASSCADASTRO;
		}

		public String getCLASSDADOSPESSOAISLI() {
			return CLASSDADOSPESSOAISLI;
		}

		public void setCLASSDADOSPESSOAISLI(String cLASSDADOSPESSOAISLI) {
			CLASSDADOSPESSOAISLI = cLASSDADOSPESSOAISLI;
		}

		public String getCLASSEMAILCADASTROLI() {
			return CLASSEMAILCADASTROLI;
		}

		public void setCLASSEMAILCADASTROLI(String cLASSEMAILCADASTROLI) {
			CLASSEMAILCADASTROLI = cLASSEMAILCADASTROLI;
		}

		public String getCLASSENDERECO() {
			return CLASSENDERECO;
		}

		public void setCLASSENDERECO(String cLASSENDERECO) {
			CLASSENDERECO = cLASSENDERECO;
		}

		public String getCLASSENDERECOSSALVOSLI() {
			return CLASSENDERECOSSALVOSLI;
		}

		public void setCLASSENDERECOSSALVOSLI(String cLASSENDERECOSSALVOSLI) {
			CLASSENDERECOSSALVOSLI = cLASSENDERECOSSALVOSLI;
		}

		public String getCLASSINDICARAMIGOSLI() {
			return CLASSINDICARAMIGOSLI;
		}

		public void setCLASSINDICARAMIGOSLI(String cLASSINDICARAMIGOSLI) {
			CLASSINDICARAMIGOSLI = cLASSINDICARAMIGOSLI;
		}

		public String getCLASSMEUSPEDIDOSLI() {
			return CLASSMEUSPEDIDOSLI;
		}

		public void setCLASSMEUSPEDIDOSLI(String cLASSMEUSPEDIDOSLI) {
			CLASSMEUSPEDIDOSLI = cLASSMEUSPEDIDOSLI;
		}

		public String getCLASSPREFERENCIASLI() {
			return CLASSPREFERENCIASLI;
		}

		public void setCLASSPREFERENCIASLI(String cLASSPREFERENCIASLI) {
			CLASSPREFERENCIASLI = cLASSPREFERENCIASLI;
		}

		public String getCLASSPROGRAMAFIDELIDADELI() {
			return CLASSPROGRAMAFIDELIDADELI;
		}

		public void setCLASSPROGRAMAFIDELIDADELI(String cLASSPROGRAMAFIDELIDADELI) {
			CLASSPROGRAMAFIDELIDADELI = cLASSPROGRAMAFIDELIDADELI;
		}

		public String getCLASSSENHA() {
			return CLASSSENHA;
		}

		public void setCLASSSENHA(String cLASSSENHA) {
			CLASSSENHA = cLASSSENHA;
		}

		public String getCLASSSENHAACESSOLI() {
			return CLASSSENHAACESSOLI;
		}

		public void setCLASSSENHAACESSOLI(String cLASSSENHAACESSOLI) {
			CLASSSENHAACESSOLI = cLASSSENHAACESSOLI;
		}

		public String getDESCRORIGEM() {
			return DESCRORIGEM;
		}

		public void setDESCRORIGEM(String dESCRORIGEM) {
			DESCRORIGEM = dESCRORIGEM;
		}

		public String getDIVDADOSPESSOAISSTYLE() {
			return DIVDADOSPESSOAISSTYLE;
		}

		public void setDIVDADOSPESSOAISSTYLE(String dIVDADOSPESSOAISSTYLE) {
			DIVDADOSPESSOAISSTYLE = dIVDADOSPESSOAISSTYLE;
		}

		public String getDIVEMAILCADASTROSTYLE() {
			return DIVEMAILCADASTROSTYLE;
		}

		public void setDIVEMAILCADASTROSTYLE(String dIVEMAILCADASTROSTYLE) {
			DIVEMAILCADASTROSTYLE = dIVEMAILCADASTROSTYLE;
		}

		public String getDIVENDERECOSSALVOSSTYLE() {
			return DIVENDERECOSSALVOSSTYLE;
		}

		public void setDIVENDERECOSSALVOSSTYLE(String dIVENDERECOSSALVOSSTYLE) {
			DIVENDERECOSSALVOSSTYLE = dIVENDERECOSSALVOSSTYLE;
		}

		public String getDIVINDICARAMIGOSSTYLE() {
			return DIVINDICARAMIGOSSTYLE;
		}

		public void setDIVINDICARAMIGOSSTYLE(String dIVINDICARAMIGOSSTYLE) {
			DIVINDICARAMIGOSSTYLE = dIVINDICARAMIGOSSTYLE;
		}

		public String getDIVMEUSPEDIDOSSTYLE() {
			return DIVMEUSPEDIDOSSTYLE;
		}

		public void setDIVMEUSPEDIDOSSTYLE(String dIVMEUSPEDIDOSSTYLE) {
			DIVMEUSPEDIDOSSTYLE = dIVMEUSPEDIDOSSTYLE;
		}

		public String getDIVPREFERENCIASSTYLE() {
			return DIVPREFERENCIASSTYLE;
		}

		public void setDIVPREFERENCIASSTYLE(String dIVPREFERENCIASSTYLE) {
			DIVPREFERENCIASSTYLE = dIVPREFERENCIASSTYLE;
		}

		public String getDIVPROGRAMAFIDELIDADESTYLE() {
			return DIVPROGRAMAFIDELIDADESTYLE;
		}

		public void setDIVPROGRAMAFIDELIDADESTYLE(String dIVPROGRAMAFIDELIDADESTYLE) {
			DIVPROGRAMAFIDELIDADESTYLE = dIVPROGRAMAFIDELIDADESTYLE;
		}

		public String getDIVSENHAACESSOSTYLE() {
			return DIVSENHAACESSOSTYLE;
		}

		public void setDIVSENHAACESSOSTYLE(String dIVSENHAACESSOSTYLE) {
			DIVSENHAACESSOSTYLE = dIVSENHAACESSOSTYLE;
		}

		public String getEMAILNRESTUSUARIONAO() {
			return EMAILNRESTUSUARIONAO;
		}

		public void setEMAILNRESTUSUARIONAO(String eMAILNRESTUSUARIONAO) {
			EMAILNRESTUSUARIONAO = eMAILNRESTUSUARIONAO;
		}

		public String getEMAILNRESTUSUARIOSIM() {
			return EMAILNRESTUSUARIOSIM;
		}

		public void setEMAILNRESTUSUARIOSIM(String eMAILNRESTUSUARIOSIM) {
			EMAILNRESTUSUARIOSIM = eMAILNRESTUSUARIOSIM;
		}

		public String getEMAILPROMOUSUARIONAO() {
			return EMAILPROMOUSUARIONAO;
		}

		public void setEMAILPROMOUSUARIONAO(String eMAILPROMOUSUARIONAO) {
			EMAILPROMOUSUARIONAO = eMAILPROMOUSUARIONAO;
		}

		public String getEMAILPROMOUSUARIOSIM() {
			return EMAILPROMOUSUARIOSIM;
		}

		public void setEMAILPROMOUSUARIOSIM(String eMAILPROMOUSUARIOSIM) {
			EMAILPROMOUSUARIOSIM = eMAILPROMOUSUARIOSIM;
		}

		/**
		 * Live list reference, possibly null; changes through it affect this model.
		 */
		public List<MinhaContaModelDataEndereco> getENDERECOS() {
			return ENDERECOS;
		}

		/**
		 * Keeps the caller's list without copying.
		 */
		public void setENDERECOS(List<MinhaContaModelDataEndereco> eNDERECOS) {
			ENDERECOS = eNDERECOS;
		}

		public String getENVIAPESQUISANAO() {
			return ENVIAPESQUISANAO;
		}

		public void setENVIAPESQUISANAO(String eNVIAPESQUISANAO) {
			ENVIAPESQUISANAO = eNVIAPESQUISANAO;
		}

		public String getENVIAPESQUISASIM() {
			return ENVIAPESQUISASIM;
		}

		public void setENVIAPESQUISASIM(String eNVIAPESQUISASIM) {
			ENVIAPESQUISASIM = eNVIAPESQUISASIM;
		}

		/**
		 * @return the eXIBELAPELA
		 */
		public boolean isEXIBELAPELA() {
			// JavaBeans property EXIBELAPELA; defaults to false.
			return EXIBELAPELA;
		}

		/**
		 * @param eXIBELAPELA the eXIBELAPELA to set
		 */
		public void setEXIBELAPELA(boolean eXIBELAPELA) {
			EXIBELAPELA = eXIBELAPELA;
		}

		/**
		 * @return the eXIBEPASSOS
		 */
		public boolean isEXIBEPASSOS() {
			return EXIBEPASSOS;
		}

		/**
		 * @param eXIBEPASSOS the eXIBEPASSOS to set
		 */
		public void setEXIBEPASSOS(boolean eXIBEPASSOS) {
			EXIBEPASSOS = eXIBEPASSOS;
		}

		public String getEXIBEPREFUSUARIONAO() {
			return EXIBEPREFUSUARIONAO;
		}

		public void setEXIBEPREFUSUARIONAO(String eXIBEPREFUSUARIONAO) {
			EXIBEPREFUSUARIONAO = eXIBEPREFUSUARIONAO;
		}

		public String getEXIBEPREFUSUARIOSIM() {
			return EXIBEPREFUSUARIOSIM;
		}

		public void setEXIBEPREFUSUARIOSIM(String eXIBEPREFUSUARIOSIM) {
			EXIBEPREFUSUARIOSIM = eXIBEPREFUSUARIOSIM;
		}

		public String getEXIBERESTRESUSUARIONAO() {
			return EXIBERESTRESUSUARIONAO;
		}

		public void setEXIBERESTRESUSUARIONAO(String eXIBERESTRESUSUARIONAO) {
			EXIBERESTRESUSUARIONAO = eXIBERESTRESUSUARIONAO;
		}

		public String getEXIBERESTRESUSUARIOSIM() {
			return EXIBERESTRESUSUARIOSIM;
		}

		public void setEXIBERESTRESUSUARIOSIM(String eXIBERESTRESUSUARIOSIM) {
			EXIBERESTRESUSUARIOSIM = eXIBERESTRESUSUARIOSIM;
		}

		/**
		 * Returns whatever int was stored, 0 if never set, with no range check.
		 */
		public int getINDENDERECOEDICAO() {
			return INDENDERECOEDICAO;
		}

		public void setINDENDERECOEDICAO(int iNDENDERECOEDICAO) {
			INDENDERECOEDICAO = iNDENDERECOEDICAO;
		}

		public String getLAPELAORIGEM() {
			return LAPELAORIGEM;
		}

		public void setLAPELAORIGEM(String lAPELAORIGEM) {
			LAPELAORIGEM = lAPELAORIGEM;
		}

		public String getLEMBRETE() {
			return LEMBRETE;
		}

		public void setLEMBRETE(String lEMBRETE) {
			LEMBRETE = lEMBRETE;
		}

		/**
		 * Live list of MinhaContaModelDataCheck entries, null until set.
		 */
		public List<MinhaContaModelDataCheck> getLISTACOZINHA() {
			return LISTACOZINHA;
		}

		public void setLISTACOZINHA(List<MinhaContaModelDataCheck> lISTACOZINHA) {
			LISTACOZINHA = lISTACOZINHA;
		}

		/**
		 * Returns the nested new-address object itself, or null if never set.
		 */
		public MyAccountNewAddressModel getNOVOEND() {
			return NOVOEND;
		}

		public void setNOVOEND(MyAccountNewAddressModel nOVOEND) {
			NOVOEND = nOVOEND;
		}

		public String getPGORIGEM() {
			return PGORIGEM;
		}

		public void setPGORIGEM(String pGORIGEM) {
			PGORIGEM = pGORIGEM;
		}

		/**
		 * Held as a String here, while MeusPedidosPedido keeps a separately named PTOSFIDELIDADE;
		 * the two are not linked.
		 */
		public String getPONTOSFIDELIDADE() {
			return PONTOSFIDELIDADE;
		}

		public void setPONTOSFIDELIDADE(String pONTOSFIDELIDADE) {
			PONTOSFIDELIDADE = pONTOSFIDELIDADE;
		}
		public String getURLREFERER() {
			return URLREFERER;
		}

		public void setURLREFERER(String uRLREFERER) {
			URLREFERER = uRLREFERER;
		}

		/**
		 * @return the eRRO
		 */
		public String getERRO() {
			// Returns null until setERRO is called; an empty string stored by the setter is
			// returned as is.
			return ERRO;
		}

		/**
		 * @param eRRO the eRRO to set
		 */
		public void setERRO(String eRRO) {
			ERRO = eRRO;
		}

		/**
		 * @return the eRROMENS
		 */
		public String getERROMENS() {
			return ERROMENS;
		}

		/**
		 * @param eRROMENS the eRROMENS to set
		 */
		public void setERROMENS(String eRROMENS) {
			ERROMENS = eRROMENS;
		}

		/**
		 * @return the eRROCPO
		 */
		public String getERROCPO() {
			return ERROCPO;
		}

		/**
		 * @param eRROCPO the eRROCPO to set
		 */
		public void setERROCPO(String eRROCPO) {
			ERROCPO = eRROCPO;
		}

		/**
		 * @return the eRROFORM
		 */
		public String getERROFORM() {
			return ERROFORM;
		}

		/**
		 * @param eRROFORM the eRROFORM to set
		 */
		public void setERROFORM(String eRROFORM) {
			ERROFORM = eRROFORM;
		}

	}
	/**
	 * Form data for one address. It shares most field names with MinhaContaModelDataEndereco but
	 * adds INCLUIRENDERECO, STATUS and EnderecoSelecionado and lacks CEP_UNICO and the two
	 * FAVORITO fields. Neither type converts to the other, so moving data between them must be
	 * done field by field.
	 */
	public static class MyAccountNewAddressModel {
		private String BAIRRO;
		private String CEP;
		private String CIDADE;
		private String COMPLEMENTO;
		private String DDD1;
		private String DDD2;
		private String ENDERECO;
		private String ESTADO;
		/**
		 * Defaults to false, so a fresh object reads as not set.
		 */
		private boolean INCLUIRENDERECO;
		private String STATUS;
		private String NUMERO;
		private String RADIO;
		private String TELEFONE1;
		private String TELEFONE2;
		/**
		 * Defaults to 0; under JavaBeans naming this pair maps to the property
		 * enderecoSelecionado, while the other fields keep their all-capital names.
		 */
		private int EnderecoSelecionado;

		public String getBAIRRO() {
			return BAIRRO;
		}

		public void setBAIRRO(String bAIRRO) {
			BAIRRO = bAIRRO;
		}

		/**
		 * Kept as text, so any formatting characters in the stored value are returned unchanged.
		 */
		public String getCEP() {
			return CEP;
		}

		public void setCEP(String cEP) {
			CEP = cEP;
		}

		public String getCIDADE() {
			return CIDADE;
		}

		public void setCIDADE(String cIDADE) {
			CIDADE = cIDADE;
		}

		public String getCOMPLEMENTO() {
			return COMPLEMENTO;
		}

		public void setCOMPLEMENTO(String cOMPLEMENTO) {
			COMPLEMENTO = cOMPLEMENTO;
		}

		public String getDDD1() {
			return DDD1;
		}

		public void setDDD1(String dDD1) {
			DDD1 = dDD1;
		}

		public String getDDD2() {
			return DDD2;
		}

		public void setDDD2(String dDD2) {
			DDD2 = dDD2;
		}

		public String getENDERECO() {
			return ENDERECO;
		}

		public void setENDERECO(String eNDERECO) {
			ENDERECO = eNDERECO;
		}

		public String getESTADO() {
			return ESTADO;
		}

		public void setESTADO(String eSTADO) {
			ESTADO = eSTADO;
		}

		/**
		 * Boolean getter with the is prefix; the property name stays INCLUIRENDERECO.
		 */
		public boolean isINCLUIRENDERECO() {
			return INCLUIRENDERECO;
		}

		public void setINCLUIRENDERECO(boolean iNCLUIRENDERECO) {
			INCLUIRENDERECO = iNCLUIRENDERECO;
		}

		public String getSTATUS() {
			return STATUS;
		}

		public void setSTATUS(String sTATUS) {
			STATUS = sTATUS;
		}

		public String getNUMERO() {
			return NUMERO;
		}

		public void setNUMERO(String nUMERO) {
			NUMERO = nUMERO;
		}

		public String getRADIO() {
			return RADIO;
		}

		public void setRADIO(String rADIO) {
			RADIO = rADIO;
		}

		public String getTELEFONE1() {
			return TELEFONE1;
		}

		public void setTELEFONE1(String tELEFONE1) {
			TELEFONE1 = tELEFONE1;
		}

		public String getTELEFONE2() {
			return TELEFONE2;
		}

		public void setTELEFONE2(String tELEFONE2) {
			TELEFONE2 = tELEFONE2;
		}

		/**
		 * @return the enderecoSelecionado
		 */
		public int getEnderecoSelecionado() {
			// Returns the stored int with no check against any list, 0 if never set.
			return EnderecoSelecionado;
		}

		/**
		 * @param enderecoSelecionado the enderecoSelecionado to set
		 */
		public void setEnderecoSelecionado(int enderecoSelecionado) {
			EnderecoSelecionado = enderecoSelecionado;
		}

	}

	/**
	 * One option entry with a code and a label. CHECKED is a String rather than a boolean, so
	 * whatever text is stored is returned unchanged and no value is treated as true or false here.
	 */
	public static class MinhaContaModelDataCheck {
		private String CHECKED;
		private String COD;
		private String NOME;

		public String getCHECKED() {
			return CHECKED;
		}

		public void setCHECKED(String cHECKED) {
			CHECKED = cHECKED;
		}

		public String getCOD() {
			return COD;
		}

		public void setCOD(String cOD) {
			COD = cOD;
		}

		public String getNOME() {
			return NOME;
		}

		public void setNOME(String nOME) {
			NOME = nOME;
		}
	}

	/**
	 * Registration data. ANOS, DIAS and MESES hold MinhaContaModelDataSelect entries, while the
	 * DTNASC strings are stored apart, so nothing keeps the chosen values in step with any entry's
	 * SELECTED. SELECTEDF and SELECTEDM are independent strings, and TIME is not tied to the TIMES
	 * or SELTIMES lists.
	 */
	public static class MinhaContaModelDataCadastro {

		/**
		 * Null until set; the getter returns the same list object, so edits through it change this
		 * model.
		 */
		private List<MinhaContaModelDataSelect> ANOS;
		private String COD;
		private String CPF;
		private List<MinhaContaModelDataSelect> DIAS;
		private String DTNASCAA;
		private String DTNASCDD;
		private String DTNASCMM;
		private String EMAIL;
		private List<MinhaContaModelDataSelect> MESES;
		private String NOME;
		private String SELECTEDF;
		private String SELECTEDM;
		private List<String> SELTIMES;
		private String TIME;
		private List<String> TIMES;

		public List<MinhaContaModelDataSelect> getANOS() {
			return ANOS;
		}

		public void setANOS(List<MinhaContaModelDataSelect> aNOS) {
			ANOS = aNOS;
		}

		/**
		 * Separate from the COD in MinhaContaModelDataCheck; the two are never compared here.
		 */
		public String getCOD() {
			return COD;
		}

		public void setCOD(String cOD) {
			COD = cOD;
		}

		public String getCPF() {
			return CPF;
		}

		public void setCPF(String cPF) {
			CPF = cPF;
		}

		public List<MinhaContaModelDataSelect> getDIAS() {
			return DIAS;
		}

		public void setDIAS(List<MinhaContaModelDataSelect> dIAS) {
			DIAS = dIAS;
		}

		/**
		 * DTNASCAA, DTNASCDD and DTNASCMM are three separate strings; no code here checks that
		 * they form a valid date.
		 */
		public String getDTNASCAA() {
			return DTNASCAA;
		}

		public void setDTNASCAA(String dTNASCAA) {
			DTNASCAA = dTNASCAA;
		}

		public String getDTNASCDD() {
			return DTNASCDD;
		}

		public void setDTNASCDD(String dTNASCDD) {
			DTNASCDD = dTNASCDD;
		}

		public String getDTNASCMM() {
			return DTNASCMM;
		}

		public void setDTNASCMM(String dTNASCMM) {
			DTNASCMM = dTNASCMM;
		}

		public String getEMAIL() {
			return EMAIL;
		}

		public void setEMAIL(String eMAIL) {
			EMAIL = eMAIL;
		}

		public List<MinhaContaModelDataSelect> getMESES() {
			return MESES;
		}

		public void setMESES(List<MinhaContaModelDataSelect> mESES) {
			MESES = mESES;
		}

		public String getNOME() {
			return NOME;
		}

		public void setNOME(String nOME) {
			NOME = nOME;
		}

		public String getSELECTEDF() {
			return SELECTEDF;
		}

		public void setSELECTEDF(String sELECTEDF) {
			SELECTEDF = sELECTEDF;
		}

		public String getSELECTEDM() {
			return SELECTEDM;
		}

		public void setSELECTEDM(String sELECTEDM) {
			SELECTEDM = sELECTEDM;
		}

		/**
		 * SELTIMES and TIMES are both List<String> held by reference; neither is checked to be a
		 * subset of the other.
		 */
		public List<String> getSELTIMES() {
			return SELTIMES;
		}

		public void setSELTIMES(List<String> sELTIMES) {
			SELTIMES = sELTIMES;
		}

		public String getTIME() {
			return TIME;
		}

		public void setTIME(String tIME) {
			TIME = tIME;
		}

		public List<String> getTIMES() {
			return TIMES;
		}

		public void setTIMES(List<String> tIMES) {
			TIMES = tIMES;
		}

	}

	/**
	 * One saved address. CEP_UNICO and Favorito are booleans defaulting to false; the rest are
	 * strings stored as given.
	 */
	public static class MinhaContaModelDataEndereco {
		private String BAIRRO;
		private String CEP;
		/**
		 * The underscore stays in the accessor names isCEP_UNICO and setCEP_UNICO, so the
		 * JavaBeans property is CEP_UNICO.
		 */
		private boolean CEP_UNICO;
		private String CIDADE;
		private String COMPLEMENTO;
		private String DDD1;
		private String DDD2;
		private String ENDERECO;
		private String ESTADO;
		/**
		 * FAVORITO (String) and Favorito (boolean) are distinct fields because Java names are
		 * case-sensitive. setFAVORITO and setFavorito write different fields, and JavaBeans naming
		 * yields two properties, FAVORITO and favorito, so a caller must pick the one it means.
		 */
		private String FAVORITO;
		private boolean Favorito;
		private String NUMERO;
		private String RADIO;
		private String TELEFONE1;
		private String TELEFONE2;

		public String getBAIRRO() {
			return BAIRRO;
		}

		public void setBAIRRO(String bAIRRO) {
			BAIRRO = bAIRRO;
		}

		public String getCEP() {
			return CEP;
		}

		public void setCEP(String cEP) {
			CEP = cEP;
		}

		public String getCIDADE() {
			return CIDADE;
		}

		public void setCIDADE(String cIDADE) {
			CIDADE = cIDADE;
		}

		public String getCOMPLEMENTO() {
			return COMPLEMENTO;
		}

		public void setCOMPLEMENTO(String cOMPLEMENTO) {
			COMPLEMENTO = cOMPLEMENTO;
		}

		public String getDDD1() {
			return DDD1;
		}

		public void setDDD1(String dDD1) {
			DDD1 = dDD1;
		}

		public String getDDD2() {
			return DDD2;
		}

		public void setDDD2(String dDD2) {
			DDD2 = dDD2;
		}

		public String getENDERECO() {
			return ENDERECO;
		}

		public void setENDERECO(String eNDERECO) {
			ENDERECO = eNDERECO;
		}

		public String getESTADO() {
			return ESTADO;
		}

		public void setESTADO(String eSTADO) {
			ESTADO = eSTADO;
		}

		/**
		 * Returns the String field only; the boolean Favorito is read through isFavorito.
		 */
		public String getFAVORITO() {
			return FAVORITO;
		}

		public void setFAVORITO(String fAVORITO) {
			FAVORITO = fAVORITO;
		}

		public String getNUMERO() {
			return NUMERO;
		}

		public void setNUMERO(String nUMERO) {
			NUMERO = nUMERO;
		}

		public String getRADIO() {
			return RADIO;
		}

		public void setRADIO(String rADIO) {
			RADIO = rADIO;
		}

		public String getTELEFONE1() {
			return TELEFONE1;
		}

		public void setTELEFONE1(String tELEFONE1) {
			TELEFONE1 = tELEFONE1;
		}

		public String getTELEFONE2() {
			return TELEFONE2;
		}

		public void setTELEFONE2(String tELEFONE2) {
			TELEFONE2 = tELEFONE2;
		}

		/**
		 * @return the favorito
		 */
		public boolean isFavorito() {
			// Reads the boolean field, not FAVORITO; stays false until setFavorito is called,
			// whatever text FAVORITO holds.
			return Favorito;
		}

		/**
		 * @param favorito the favorito to set
		 */
		public void setFavorito(boolean favorito) {
			Favorito = favorito;
		}

		/**
		 * @return the cEPUNICO
		 */
		public boolean isCEP_UNICO() {
			return CEP_UNICO;
		}

		/**
		 * @param cEPUNICO the cEPUNICO to set
		 */
		public void setCEP_UNICO(boolean cEPUNICO) {
			CEP_UNICO = cEPUNICO;
		}

	}

	/**
	 * One choice in a selectable list. SELECTED, TEXT and VALUE are plain strings; SELECTED is not
	 * a boolean, and nothing here stops several entries in one list from having it set.
	 */
	public static class MinhaContaModelDataSelect {
		private String SELECTED;
		private String TEXT;
		private String VALUE;

		public String getSELECTED() {
			return SELECTED;
		}

		public void setSELECTED(String sELECTED) {
			SELECTED = sELECTED;
		}

		public String getTEXT() {
			return TEXT;
		}

		public void setTEXT(String tEXT) {
			TEXT = tEXT;
		}

		/**
		 * Returned exactly as stored; DTNASC strings in MinhaContaModelDataCadastro are not
		 * compared with it here.
		 */
		public String getVALUE() {
			return VALUE;
		}

		public void setVALUE(String vALUE) {
			VALUE = vALUE;
		}

	}
}
