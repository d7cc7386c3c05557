/*
 * Holds restaurant, menu-group, dish, option, pizza-half, payment and suggestion data as mutable
 * beans nested in one container class, with no validation in any setter. The data nests from
 * RestaurantModel through GRUPOSCOMPLETOS (RestaurantGrupo) and PRATOS (RestaurantPrato) down to
 * OPCOES (RestaurantPratoOpcoes) and their ITENS (RestaurantPratoOpcoesItem), with pizza choices
 * held in OPCOESPIZZA. Several getters do not return their backing field but rebuild the value
 * from other fields on every call, often writing it back, so a value given to the matching setter
 * can be replaced on the next read. The payment and suggestion classes are inner rather than
 * static, so creating one needs an enclosing RestaurantModels instance.
 */
package models;

import java.util.ArrayList;
import java.util.List;

public class RestaurantModels {
	
	/**
	 * Restaurant-level data: identity codes, address, delivery terms, opening state, ratings, menu
	 * groups, payment types and a suggested dish. Most members are plain accessors;
	 * getImagensIconePagamento and isAberto derive their results from TIPOSPAGTO and SITUACAO.
	 */
	public static class RestaurantModel{
		private String NOMERESTAURANTE;
		/**
		 * The branch and restaurant codes are shorts, so values outside -32768 to 32767 cannot be
		 * held.
		 */
		private short FILIALCARDAPIO;
		private short CODFILIAL;
		private short CODRESTAURANTE;
		private String CEP;
		private boolean PEDECEP;
		private List<GeneralModel.EnderecoSelecao> ENDERECOSELECAO;
		private String URLRESTAURANTE;
		private boolean ATENDECEP;
		private String TIPOSCOZINHA;
		private String TEMPOENTREGA;
		/**
		 * Delivery fee, delivery time and minimum order value are kept as text, and nothing in
		 * this class parses them as numbers.
		 */
		private String TAXAENTREGA;
		private String VALORMINIMOPEDIDO;
		private List<RestaurantGrupo> GRUPOSCOMPLETOS;
		private CapaRestauranteModelSugestao SUGESTAO;
		private String LOGORESTAURANTE;
		private String DATAPESQUISA;
		private String HORAPESQUISA;
		private String HORARIO;
		private GeneralModel.Horario HORARIOS;
		/**
		 * Raw status text. isAberto reads it to decide whether the restaurant is open.
		 */
		private String SITUACAO;
		private String TEXTOLIVRE;
		/**
		 * Source of the payment icon names that getImagensIconePagamento turns into image
		 * addresses.
		 */
		private CapaRestauranteModelPagamento TIPOSPAGTO;
		private String LINKINFORESTAURANTE;
		private String TEXTOAVISO;
		private String TEXTOPROMO;
		private int ESTRELASAVALIACAO;
		private int TOTALAVALIACOES;
		private String BAIRRORESTAURANTE;
		private String CIDADERESTAURANTE;
		private String ENDERECORESTAURANTE;
		private boolean FAVORITO;
		/**
		 * ImagensIconePagamento and Aberto act as caches of derived values. Their getters
		 * overwrite them from TIPOSPAGTO and SITUACAO, so assigning them directly has no lasting
		 * effect.
		 */
		private String ImagemFormatada;
		private List<String> ImagensIconePagamento;
		private boolean Aberto;
		public boolean isATENDECEP() {
			return ATENDECEP;
		}
		public void setATENDECEP(boolean aTENDECEP) {
			ATENDECEP = aTENDECEP;
		}
		public String getBAIRRORESTAURANTE() {
			return BAIRRORESTAURANTE;
		}
		public void setBAIRRORESTAURANTE(String bAIRRORESTAURANTE) {
			BAIRRORESTAURANTE = bAIRRORESTAURANTE;
		}
		public String getCEP() {
			return CEP;
		}
		public void setCEP(String cEP) {
			CEP = cEP;
		}
		public String getCIDADERESTAURANTE() {
			return CIDADERESTAURANTE;
		}
		public void setCIDADERESTAURANTE(String cIDADERESTAURANTE) {
			CIDADERESTAURANTE = cIDADERESTAURANTE;
		}
		public short getCODFILIAL() {
			return CODFILIAL;
		}
		public void setCODFILIAL(short cODFILIAL) {
			CODFILIAL = cODFILIAL;
		}
		public short getCODRESTAURANTE() {
			return CODRESTAURANTE;
		}
		public void setCODRESTAURANTE(short cODRESTAURANTE) {
			CODRESTAURANTE = cODRESTAURANTE;
		}
		public String getDATAPESQUISA() {
			return DATAPESQUISA;
		}
		public void setDATAPESQUISA(String dATAPESQUISA) {
			DATAPESQUISA = dATAPESQUISA;
		}
		public String getENDERECORESTAURANTE() {
			return ENDERECORESTAURANTE;
		}
		public void setENDERECORESTAURANTE(String eNDERECORESTAURANTE) {
			ENDERECORESTAURANTE = eNDERECORESTAURANTE;
		}
		public List<GeneralModel.EnderecoSelecao> getENDERECOSELECAO() {
			return ENDERECOSELECAO;
		}
		public void setENDERECOSELECAO(List<GeneralModel.EnderecoSelecao> eNDERECOSELECAO) {
			ENDERECOSELECAO = eNDERECOSELECAO;
		}
		public int getESTRELASAVALIACAO() {
			return ESTRELASAVALIACAO;
		}
		public void setESTRELASAVALIACAO(int eSTRELASAVALIACAO) {
			ESTRELASAVALIACAO = eSTRELASAVALIACAO;
		}
		public boolean isFAVORITO() {
			return FAVORITO;
		}
		public void setFAVORITO(boolean fAVORITO) {
			FAVORITO = fAVORITO;
		}
		public short getFILIALCARDAPIO() {
			return FILIALCARDAPIO;
		}
		public void setFILIALCARDAPIO(short fILIALCARDAPIO) {
			FILIALCARDAPIO = fILIALCARDAPIO;
		}
		public List<RestaurantGrupo> getGRUPOSCOMPLETOS() {
			return GRUPOSCOMPLETOS;
		}
		public void setGRUPOSCOMPLETOS(List<RestaurantGrupo> gRUPOSCOMPLETOS) {
			GRUPOSCOMPLETOS = gRUPOSCOMPLETOS;
		}
		public String getHORAPESQUISA() {
			return HORAPESQUISA;
		}
		public void setHORAPESQUISA(String hORAPESQUISA) {
			HORAPESQUISA = hORAPESQUISA;
		}
		public String getHORARIO() {
			return HORARIO;
		}
		public void setHORARIO(String hORARIO) {
			HORARIO = hORARIO;
		}
		public GeneralModel.Horario getHORARIOS() {
			return HORARIOS;
		}
		public void setHORARIOS(GeneralModel.Horario hORARIOS) {
			HORARIOS = hORARIOS;
		}
		public String getLINKINFORESTAURANTE() {
			return LINKINFORESTAURANTE;
		}
		public void setLINKINFORESTAURANTE(String lINKINFORESTAURANTE) {
			LINKINFORESTAURANTE = lINKINFORESTAURANTE;
		}
		public String getLOGORESTAURANTE() {
			return LOGORESTAURANTE;
		}
		public void setLOGORESTAURANTE(String lOGORESTAURANTE) {
			LOGORESTAURANTE = lOGORESTAURANTE;
		}
		public String getNOMERESTAURANTE() {
			return NOMERESTAURANTE;
		}
		public void setNOMERESTAURANTE(String nOMERESTAURANTE) {
			NOMERESTAURANTE = nOMERESTAURANTE;
		}
		public boolean isPEDECEP() {
			return PEDECEP;
		}
		public void setPEDECEP(boolean pEDECEP) {
			PEDECEP = pEDECEP;
		}
		public String getSITUACAO() {
			return SITUACAO;
		}
		public void setSITUACAO(String sITUACAO) {
			SITUACAO = sITUACAO;
		}
		public CapaRestauranteModelSugestao getSUGESTAO() {
			return SUGESTAO;
		}
		public void setSUGESTAO(CapaRestauranteModelSugestao sUGESTAO) {
			SUGESTAO = sUGESTAO;
		}
		public String getTAXAENTREGA() {
			return TAXAENTREGA;
		}
		public void setTAXAENTREGA(String tAXAENTREGA) {
			TAXAENTREGA = tAXAENTREGA;
		}
		public String getTEMPOENTREGA() {
			return TEMPOENTREGA;
		}
		public void setTEMPOENTREGA(String tEMPOENTREGA) {
			TEMPOENTREGA = tEMPOENTREGA;
		}
		public String getTEXTOAVISO() {
			return TEXTOAVISO;
		}
		public void setTEXTOAVISO(String tEXTOAVISO) {
			TEXTOAVISO = tEXTOAVISO;
		}
		public String getTEXTOLIVRE() {
			return TEXTOLIVRE;
		}
		public void setTEXTOLIVRE(String tEXTOLIVRE) {
			TEXTOLIVRE = tEXTOLIVRE;
		}
		public String getTEXTOPROMO() {
			return TEXTOPROMO;
		}
		public void setTEXTOPROMO(String tEXTOPROMO) {
			TEXTOPROMO = tEXTOPROMO;
		}
		public String getTIPOSCOZINHA() {
			return TIPOSCOZINHA;
		}
		public void setTIPOSCOZINHA(String tIPOSCOZINHA) {
			TIPOSCOZINHA = tIPOSCOZINHA;
		}
		public CapaRestauranteModelPagamento getTIPOSPAGTO() {
			return TIPOSPAGTO;
		}
		public void setTIPOSPAGTO(CapaRestauranteModelPagamento tIPOSPAGTO) {
			TIPOSPAGTO = tIPOSPAGTO;
		}
		public int getTOTALAVALIACOES() {
			return TOTALAVALIACOES;
		}
		public void setTOTALAVALIACOES(int tOTALAVALIACOES) {
			TOTALAVALIACOES = tOTALAVALIACOES;
		}
		public String getURLRESTAURANTE() {
			return URLRESTAURANTE;
		}
		public void setURLRESTAURANTE(String uRLRESTAURANTE) {
			URLRESTAURANTE = uRLRESTAURANTE;
		}
		public String getVALORMINIMOPEDIDO() {
			return VALORMINIMOPEDIDO;
		}
		public void setVALORMINIMOPEDIDO(String vALORMINIMOPEDIDO) {
			VALORMINIMOPEDIDO = vALORMINIMOPEDIDO;
		}
		public String getImagemFormatada() {
			return ImagemFormatada;
		}
		public void setImagemFormatada(String imagemFormatada) {
			ImagemFormatada = imagemFormatada;
		}
		/**
		 * Builds a new list on every call by putting a fixed image-host prefix with an "imagem/"
		 * segment in front of each name in TIPOSPAGTO.ICONE, keeping their order. For example,
		 * icons ["visa.png","cash.png"] give two addresses ending in "imagem/visa.png" and
		 * "imagem/cash.png". If TIPOSPAGTO or its ICONE list is null, the result is an empty list,
		 * never null. The private ICONE field can be read directly because both classes are nested
		 * in the same top-level class.
		 */
		public List<String> getImagensIconePagamento() {
			List<String> imageList = new ArrayList<String>();
			if (TIPOSPAGTO != null && TIPOSPAGTO.ICONE != null) { 
				for (String item : TIPOSPAGTO.ICONE) {
					imageList.add(String.format("http://www.menuhost.example/imagem/%s", item));
				}
			}
			// Replaces whatever setImagensIconePagamento stored, so the returned list always
			// matches the current TIPOSPAGTO.
			ImagensIconePagamento = imageList;
			return ImagensIconePagamento;
		}
		public void setImagensIconePagamento(
				List<String> imagensIconePagamento) {
			ImagensIconePagamento = imagensIconePagamento;
		}
		/**
		 * Open means SITUACAO equals "A" after upper-casing, so "a" also counts as open, while
		 * "F", "" or "AB" do not. The upper-casing uses the default locale.
		 */
		public boolean isAberto() {
			// A null status returns false without touching Aberto. The cached field keeps its
			// previous value in that case, but it is not returned.
			if (SITUACAO == null) {
				return false;
			}
			Aberto = "A".equals(SITUACAO.toUpperCase());
			return Aberto;
		}
		public void setAberto(boolean aberto) {
			Aberto = aberto;
		}
	}
	
	/**
	 * A single dish in a menu group: codes, descriptions, price text, status, its option groups,
	 * pizza choices, and display fields such as the formatted image.
	 */
	public static class RestaurantPrato{
		private String CODIGOPRATO;
		private String DESCRICAOPRATO;
		private String FOTOPRATO;
		private String PRECOPRATO;
		private String DESCRDETPRATO;
		private String GRUPOPRATO;
		private String VALORPRATO;
		private String SITUACAOPRATO;
		/**
		 * OPCOES holds general option groups for the dish, and OPCOESPIZZA holds pizza flavour
		 * choices, which are used when PIZZAMEIO allows a pizza in halves.
		 */
		private List<RestaurantPratoOpcoes> OPCOES;		
		private List<RestaurantPratoOpcoesPizza> OPCOESPIZZA;
		private boolean PIZZAMEIO;
		private String ImagemFormatada;	
		private String DescricaoDetalhadaFormatada;
		private boolean TemOpcoes;
		private boolean AbreDetalhes;
		/**
		 * TemOpcoes, AbreDetalhes, ListaTextoPreco and DescricaoDetalhadaFormatada are plain
		 * stored values. Nothing in this class computes them.
		 */
		private List<String> ListaTextoPreco;
		public String getCODIGOPRATO() {
			return CODIGOPRATO;
		}
		public void setCODIGOPRATO(String cODIGOPRATO) {
			CODIGOPRATO = cODIGOPRATO;
		}
		public String getDESCRDETPRATO() {
			return DESCRDETPRATO;
		}
		public void setDESCRDETPRATO(String dESCRDETPRATO) {
			DESCRDETPRATO = dESCRDETPRATO;
		}
		public String getDESCRICAOPRATO() {
			return DESCRICAOPRATO;
		}
		public void setDESCRICAOPRATO(String dESCRICAOPRATO) {
			DESCRICAOPRATO = dESCRICAOPRATO;
		}
		public String getFOTOPRATO() {
			return FOTOPRATO;
		}
		public void setFOTOPRATO(String fOTOPRATO) {
			FOTOPRATO = fOTOPRATO;
		}
		public String getGRUPOPRATO() {
			return GRUPOPRATO;
		}
		public void setGRUPOPRATO(String gRUPOPRATO) {
			GRUPOPRATO = gRUPOPRATO;
		}		
		public List<RestaurantPratoOpcoes> getOPCOES() {
			return OPCOES;
		}
		public void setOPCOES(List<RestaurantPratoOpcoes> oPCOES) {
			OPCOES = oPCOES;
		}	
		public List<RestaurantPratoOpcoesPizza> getOPCOESPIZZA() {
			return OPCOESPIZZA;
		}
		public void setOPCOESPIZZA(List<RestaurantPratoOpcoesPizza> oPCOESPIZZA) {
			OPCOESPIZZA = oPCOESPIZZA;
		}
		public boolean isPIZZAMEIO() {
			return PIZZAMEIO;
		}
		public void setPIZZAMEIO(boolean pIZZAMEIO) {
			PIZZAMEIO = pIZZAMEIO;
		}
		public String getPRECOPRATO() {
			return PRECOPRATO;
		}
		public void setPRECOPRATO(String pRECOPRATO) {
			PRECOPRATO = pRECOPRATO;
		}
		public String getSITUACAOPRATO() {
			return SITUACAOPRATO;
		}
		public void setSITUACAOPRATO(String sITUACAOPRATO) {
			SITUACAOPRATO = sITUACAOPRATO;
		}
		public String getVALORPRATO() {
			return VALORPRATO;
		}
		public void setVALORPRATO(String vALORPRATO) {
			VALORPRATO = vALORPRATO;
		}
		/**
		 * Returns null when FOTOPRATO is null, empty or only whitespace, and in that case the
		 * cached ImagemFormatada is left as it was. Otherwise it puts the image-host prefix
		 * directly in front of FOTOPRATO, without the "imagem/" segment that the restaurant and
		 * suggestion image getters add. FOTOPRATO is used untrimmed, so " x.jpg" keeps its leading
		 * space.
		 */
		public String getImagemFormatada() {
			if (FOTOPRATO == null || FOTOPRATO.trim().length() == 0) 
				return null;
			
			ImagemFormatada = String.format("http://www.menuhost.example/%s", FOTOPRATO);
			return ImagemFormatada;
		}
		public void setImagemFormatada(String imagemFormatada) {
			ImagemFormatada = imagemFormatada;
		}
		public String getDescricaoDetalhadaFormatada() {
			return DescricaoDetalhadaFormatada;
		}
		public void setDescricaoDetalhadaFormatada(
				String descricaoDetalhadaFormatada) {
			DescricaoDetalhadaFormatada = descricaoDetalhadaFormatada;
		}
		public boolean isTemOpcoes() {
			return TemOpcoes;
		}
		public void setTemOpcoes(boolean temOpcoes) {
			this.TemOpcoes = temOpcoes;
		}
		public boolean isAbreDetalhes() {
			return AbreDetalhes;
		}
		public void setAbreDetalhes(boolean abreDetalhes) {
			AbreDetalhes = abreDetalhes;
		}
		public List<String> getListaTextoPreco() {
			return ListaTextoPreco;
		}
		public void setListaTextoPreco(List<String> listaTextoPreco) {
			ListaTextoPreco = listaTextoPreco;
		}
	}
	
	/**
	 * One group of choices for a dish, such as a set of add-ons, with a title, minimum and maximum
	 * counts kept as text, a flag for whether prices apply, and its items.
	 */
	public static class RestaurantPratoOpcoes{
		private String TITULOSIMPLES;
		private String TITULO;
		private String MINIMOITENS;
		private String MAXIMOITENS;
		private boolean TEMPRECO;
		private List<RestaurantPratoOpcoesItem> ITENS;
		/**
		 * The getter ignores this field and always rebuilds the list from ITENS, so a value given
		 * to setListaTextosAssociados is never returned.
		 */
		private Iterable<OpcaoAssociada> ListaTextosAssociados;
		public List<RestaurantPratoOpcoesItem> getITENS() {
			return ITENS;
		}
		public void setITENS(List<RestaurantPratoOpcoesItem> iTENS) {
			ITENS = iTENS;
		}
		public String getMAXIMOITENS() {
			return MAXIMOITENS;
		}
		public void setMAXIMOITENS(String mAXIMOITENS) {
			MAXIMOITENS = mAXIMOITENS;
		}
		public String getMINIMOITENS() {
			return MINIMOITENS;
		}
		public void setMINIMOITENS(String mINIMOITENS) {
			MINIMOITENS = mINIMOITENS;
		}
		public boolean isTEMPRECO() {
			return TEMPRECO;
		}
		public void setTEMPRECO(boolean tEMPRECO) {
			TEMPRECO = tEMPRECO;
		}
		public String getTITULO() {
			return TITULO;
		}
		public void setTITULO(String tITULO) {
			TITULO = tITULO;
		}
		public String getTITULOSIMPLES() {
			return TITULOSIMPLES;
		}
		public void setTITULOSIMPLES(String tITULOSIMPLES) {
			TITULOSIMPLES = tITULOSIMPLES;
		}
		/**
		 * Returns price labels parsed from the TEXTOVALOR of the first item, but only when
		 * TEMPRECO is true. In any other case it returns an empty list, never null.
		 */
		public Iterable<OpcaoAssociada> getListaTextosAssociados() {
			List<OpcaoAssociada> ListaRetorno = new ArrayList<OpcaoAssociada>();
			
			// ITENS must not be null when TEMPRECO is true, because size() is called on it. An
			// empty list simply yields no labels.
			if (TEMPRECO && ITENS.size() > 0) {
				String TEXTOVALOR = ITENS.get(0).TEXTOVALOR; 
				if (TEXTOVALOR != null && TEXTOVALOR.trim().length() != 0) {
					// Splits the text on commas. Each piece is trimmed and wrapped in an
					// OpcaoAssociada, and blank pieces are skipped.
					String[] SplitTextoValor = TEXTOVALOR.split(",");
					if (SplitTextoValor != null) {
						// At most the first five comma pieces are looked at, and the limit counts
						// blank pieces too. For example, "a,,b,c,d,e" checks a, an empty piece, b,
						// c and d, so it returns four labels: a, b, c and d.
						for (int indValor = 0; indValor < (SplitTextoValor.length < 5 ? SplitTextoValor.length : 5); indValor++) {
							String splitValue = SplitTextoValor[indValor];
							if (splitValue != null && splitValue.trim().length() != 0){
								ListaRetorno.add(new OpcaoAssociada(splitValue.trim()));
							}
						}							
					}
				}
			}			
			return ListaRetorno;
		}
		public void setListaTextosAssociados(
				Iterable<OpcaoAssociada> listaTextosAssociados) {
			ListaTextosAssociados = listaTextosAssociados;
		}
		
	}
	
	/**
	 * One selectable entry inside an option group. It holds the variable name, type, title, values
	 * and check state as text, plus a list of formatted prices.
	 */
	public static class RestaurantPratoOpcoesItem{
		private String NOMEVARIAVEL;
		/**
		 * In the first item of a group, this comma-separated text is what
		 * RestaurantPratoOpcoes.getListaTextosAssociados parses into price labels.
		 */
		private String TEXTOVALOR;
		private String TIPOVARIAVEL;
		private String TITULODETALHE;
		private String TITULOVARIAVEL;
		private String VALOR;
		private String VALORVARIAVEL;
		private String VALUEVARIAVEL;
		private String CHECK;
		private Iterable<OpcaoItemPreco> ListaPrecoFormatado;
		/**
		 * Both cached fields are ignored or overwritten by their getters. getDescricaoDetalhada
		 * never reads DescricaoDetalhada, and isSelecionado always recomputes Selecionado from
		 * CHECK.
		 */
		private String DescricaoDetalhada;
		private boolean Selecionado;
		
		public String getCHECK() {
			return CHECK;
		}
		public void setCHECK(String cHECK) {
			CHECK = cHECK;
		}
		public String getNOMEVARIAVEL() {
			return NOMEVARIAVEL;
		}
		public void setNOMEVARIAVEL(String nOMEVARIAVEL) {
			NOMEVARIAVEL = nOMEVARIAVEL;
		}
		public String getTEXTOVALOR() {
			return TEXTOVALOR;
		}
		public void setTEXTOVALOR(String tEXTOVALOR) {
			TEXTOVALOR = tEXTOVALOR;
		}
		public String getTIPOVARIAVEL() {
			return TIPOVARIAVEL;
		}
		public void setTIPOVARIAVEL(String tIPOVARIAVEL) {
			TIPOVARIAVEL = tIPOVARIAVEL;
		}
		public String getTITULODETALHE() {
			return TITULODETALHE;
		}
		public void setTITULODETALHE(String tITULODETALHE) {
			TITULODETALHE = tITULODETALHE;
		}
		public String getTITULOVARIAVEL() {
			return TITULOVARIAVEL;
		}
		public void setTITULOVARIAVEL(String tITULOVARIAVEL) {
			TITULOVARIAVEL = tITULOVARIAVEL;
		}
		public String getVALOR() {
			return VALOR;
		}
		public void setVALOR(String vALOR) {
			VALOR = vALOR;
		}
		public String getVALORVARIAVEL() {
			return VALORVARIAVEL;
		}
		public void setVALORVARIAVEL(String vALORVARIAVEL) {
			VALORVARIAVEL = vALORVARIAVEL;
		}
		public String getVALUEVARIAVEL() {
			return VALUEVARIAVEL;
		}
		public void setVALUEVARIAVEL(String vALUEVARIAVEL) {
			VALUEVARIAVEL = vALUEVARIAVEL;
		}
		public Iterable<OpcaoItemPreco> getListaPrecoFormatado() {
			return ListaPrecoFormatado;
		}
		public void setListaPrecoFormatado(
				Iterable<OpcaoItemPreco> listaPrecoFormatado) {
			ListaPrecoFormatado = listaPrecoFormatado;
		}
		/**
		 * Uses TITULODETALHE as the detail text, except that a value of exactly "*" gives an empty
		 * string. For example, "Sem cebola" returns "Sem cebola" and "*" returns "". TITULODETALHE
		 * must not be null, because equals is called on it.
		 */
		public String getDescricaoDetalhada() {
			String result = "";
			if (!TITULODETALHE.equals("*")) {
				result = TITULODETALHE;
			}
			return result;
		}
		public void setDescricaoDetalhada(String descricaoDetalhada) {
			DescricaoDetalhada = descricaoDetalhada;
		}
		public boolean isSelecionado() {
			// Selected only when CHECK equals "checked" ignoring case, so "CHECKED" is selected
			// and "on" or null is not. Lower-casing uses the default locale.
			Selecionado = CHECK != null && "checked".equals(CHECK.toLowerCase());
			return Selecionado;
		}
		public void setSelecionado(boolean selecionado) {
			Selecionado = selecionado;
		}
		
		
	}
	
	/**
	 * Wraps a single price text so a list of them can be handed out as Iterable<OpcaoItemPreco>.
	 * The no-argument constructor leaves Value null.
	 */
	public static class OpcaoItemPreco{
		private String Value;
		public OpcaoItemPreco() {
		}
		public OpcaoItemPreco(String value) {
			super();
			Value = value;
		}
		public String getValue() {
			return Value;
		}
		public void setValue(String value) {
			Value = value;
		}
		
	}
	
	/**
	 * Wraps one trimmed label produced by getListaTextosAssociados. The no-argument constructor
	 * leaves Value null.
	 */
	public static class OpcaoAssociada{
		private String Value;
		public OpcaoAssociada() {
		}
		public OpcaoAssociada(String value) {
			super();
			Value = value;
		}
		public String getValue() {
			return Value;
		}
		public void setValue(String value) {
			Value = value;
		}
		
		
	}
	
	/**
	 * One pizza flavour choice with its code and descriptions. SELECTED1 and SELECTED2 hold
	 * per-half selection state as text, and nothing in this class reads them.
	 */
	public static class RestaurantPratoOpcoesPizza{
		private String CODIGO;
		private String DESCRICAO;
		private String DESCRICAODET;
		private String SELECTED1;
		private String SELECTED2;
		public String getCODIGO() {
			return CODIGO;
		}
		public void setCODIGO(String cODIGO) {
			CODIGO = cODIGO;
		}
		public String getDESCRICAO() {
			return DESCRICAO;
		}
		public void setDESCRICAO(String dESCRICAO) {
			DESCRICAO = dESCRICAO;
		}
		public String getDESCRICAODET() {
			return DESCRICAODET;
		}
		public void setDESCRICAODET(String dESCRICAODET) {
			DESCRICAODET = dESCRICAODET;
		}
		public String getSELECTED1() {
			return SELECTED1;
		}
		public void setSELECTED1(String sELECTED1) {
			SELECTED1 = sELECTED1;
		}
		public String getSELECTED2() {
			return SELECTED2;
		}
		public void setSELECTED2(String sELECTED2) {
			SELECTED2 = sELECTED2;
		}
		
	}
	
	/**
	 * Collects option groups and pizza flavours for a half-and-half pizza through the add methods.
	 * Both lists start empty and are never null.
	 */
	public static class RestaurantPratoOpcoesPizzaMetade{
		private List<RestaurantPratoOpcoes> pratoOpcoes = new ArrayList<>();
		private List<RestaurantPratoOpcoesPizza> pratoOpcoesPizza = new ArrayList<>();
		public void addPratoOpcoes(RestaurantPratoOpcoes pratoopcoes){
			pratoOpcoes.add(pratoopcoes);
		}
		public void addPratoOpcoesPizza(RestaurantPratoOpcoesPizza pratoopcoespizza){
			pratoOpcoesPizza.add(pratoopcoespizza);
		}
		/**
		 * Returns the live internal list rather than a copy, so changes the caller makes to it
		 * change this holder.
		 */
		public List<RestaurantPratoOpcoes> getPratoOpcoes() {
			return pratoOpcoes;
		}
		public List<RestaurantPratoOpcoesPizza> getPratoOpcoesPizzas() {
			return pratoOpcoesPizza;
		}
	}
	
	/**
	 * A menu section: numeric code, title, extra text, and the dishes it contains.
	 */
	public static class RestaurantGrupo{
		private int CODIGO;
		private String DESCRICAO;
		private List<RestaurantPrato> PRATOS;
		private String TEXTOCOMPLEMENTO;
		public int getCODIGO() {
			return CODIGO;
		}
		public void setCODIGO(int cODIGO) {
			CODIGO = cODIGO;
		}
		public String getDESCRICAO() {
			return DESCRICAO;
		}
		public void setDESCRICAO(String dESCRICAO) {
			DESCRICAO = dESCRICAO;
		}
		public String getTEXTOCOMPLEMENTO() {
			return TEXTOCOMPLEMENTO;
		}
		public void setTEXTOCOMPLEMENTO(String tEXTOCOMPLEMENTO) {
			TEXTOCOMPLEMENTO = tEXTOCOMPLEMENTO;
		}
		public List<RestaurantPrato> getPRATOS() {
			return PRATOS;
		}
		public void setPRATOS(List<RestaurantPrato> pRATOS) {
			PRATOS = pRATOS;
		}
	}
	
	/**
	 * Holds a message text and a list of dishes. The two fields are independent, and nothing here
	 * sets one from the other.
	 */
	public static class RestaurantMenuModel{
		private String mensagem;
		private List<RestaurantPrato> pratos;
		public void setMensagem(String mensagem) {
			this.mensagem = mensagem;
		}
		public void setPratos(List<RestaurantPrato> pratos) {
			this.pratos = pratos;
		}
		public String getMensagem() {
			return mensagem;
		}
		public List<RestaurantPrato> getPratos() {
			return pratos;
		}
		
		
	}
	
	/**
	 * Payment types accepted by a restaurant, held as lists of card names, codes, descriptions and
	 * icon names, plus two literal texts. Being an inner class, it needs an enclosing
	 * RestaurantModels instance to be constructed.
	 */
	public class CapaRestauranteModelPagamento {
		private List<String> CARTAO;
		private List<Integer> CODIGOS;
		private List<String> DESCRICAO;
		/**
		 * Icon file names that RestaurantModel.getImagensIconePagamento turns into full image
		 * addresses in the same order. A null list yields no icons there.
		 */
		private List<String> ICONE;
		private String LITERALPAGTOS;
		private String LITERALPAGTOSSSL;
		public List<String> getCARTAO() {
			return CARTAO;
		}
		public void setCARTAO(List<String> cARTAO) {
			CARTAO = cARTAO;
		}
		public List<Integer> getCODIGOS() {
			return CODIGOS;
		}
		public void setCODIGOS(List<Integer> cODIGOS) {
			CODIGOS = cODIGOS;
		}
		public List<String> getDESCRICAO() {
			return DESCRICAO;
		}
		public void setDESCRICAO(List<String> dESCRICAO) {
			DESCRICAO = dESCRICAO;
		}
		public List<String> getICONE() {
			return ICONE;
		}
		public void setICONE(List<String> iCONE) {
			ICONE = iCONE;
		}
		public String getLITERALPAGTOS() {
			return LITERALPAGTOS;
		}
		public void setLITERALPAGTOS(String lITERALPAGTOS) {
			LITERALPAGTOS = lITERALPAGTOS;
		}
		public String getLITERALPAGTOSSSL() {
			return LITERALPAGTOSSSL;
		}
		public void setLITERALPAGTOSSSL(String lITERALPAGTOSSSL) {
			LITERALPAGTOSSSL = lITERALPAGTOSSSL;
		}
		
		
	}
	
	/**
	 * A suggested dish shown for a restaurant, with group and dish codes, button texts,
	 * descriptions, picture names and a base PATH. Like the payment class, it is inner and needs
	 * an enclosing RestaurantModels instance.
	 */
	public class CapaRestauranteModelSugestao {
		private int CODIGOGRUPO;
		private int CODIGOPRATO;
		private int CODINTEGRACAOPRATO;
		private String BOTAO1;
		private String BOTAO2;
		private String TITLEBOTAO1;
		private String TITLEBOTAO2;
		private String DESCRICAOFULLPRATO;
		private String DESCRICAOPRATO;
		private String FOTOPRATO;
		private String FOTOPRATOGRANDE;
		private int GRUPOPRATO;
		private String INDICAPIZZAMEIO;
		private String INDICAPIZZATAM;
		private String PATH;
		private GeneralModel.Prato PRATO;
		private String QTDEOPCOESPRATO;
		private boolean TEMSUGESTAO;
		private String TIPOPRATO;
		/**
		 * ImagemFormatada and ImagemGrandeFormatada are rewritten by their getters from PATH and
		 * the picture names, so their setters only hold a value until the next read.
		 */
		private String ImagemFormatada;
		private String ImagemGrandeFormatada;
		private String DescricaoDetalhadaFormatada;
		public String getBOTAO1() {
			return BOTAO1;
		}
		public void setBOTAO1(String bOTAO1) {
			BOTAO1 = bOTAO1;
		}
		public String getBOTAO2() {
			return BOTAO2;
		}
		public void setBOTAO2(String bOTAO2) {
			BOTAO2 = bOTAO2;
		}
		public int getCODIGOGRUPO() {
			return CODIGOGRUPO;
		}
		public void setCODIGOGRUPO(int cODIGOGRUPO) {
			CODIGOGRUPO = cODIGOGRUPO;
		}
		public int getCODIGOPRATO() {
			return CODIGOPRATO;
		}
		public void setCODIGOPRATO(int cODIGOPRATO) {
			CODIGOPRATO = cODIGOPRATO;
		}
		public int getCODINTEGRACAOPRATO() {
			return CODINTEGRACAOPRATO;
		}
		public void setCODINTEGRACAOPRATO(int cODINTEGRACAOPRATO) {
			CODINTEGRACAOPRATO = cODINTEGRACAOPRATO;
		}
		public String getDESCRICAOFULLPRATO() {
			return DESCRICAOFULLPRATO;
		}
		public void setDESCRICAOFULLPRATO(String dESCRICAOFULLPRATO) {
			DESCRICAOFULLPRATO = dESCRICAOFULLPRATO;
		}
		public String getDESCRICAOPRATO() {
			return DESCRICAOPRATO;
		}
		public void setDESCRICAOPRATO(String dESCRICAOPRATO) {
			DESCRICAOPRATO = dESCRICAOPRATO;
		}
		public String getFOTOPRATO() {
			return FOTOPRATO;
		}
		public void setFOTOPRATO(String fOTOPRATO) {
			FOTOPRATO = fOTOPRATO;
		}
		public String getFOTOPRATOGRANDE() {
			return FOTOPRATOGRANDE;
		}
		public void setFOTOPRATOGRANDE(String fOTOPRATOGRANDE) {
			FOTOPRATOGRANDE = fOTOPRATOGRANDE;
		}
		public int getGRUPOPRATO() {
			return GRUPOPRATO;
		}
		public void setGRUPOPRATO(int gRUPOPRATO) {
			GRUPOPRATO = gRUPOPRATO;
		}
		public String getINDICAPIZZAMEIO() {
			return INDICAPIZZAMEIO;
		}
		public void setINDICAPIZZAMEIO(String iNDICAPIZZAMEIO) {
			INDICAPIZZAMEIO = iNDICAPIZZAMEIO;
		}
		public String getINDICAPIZZATAM() {
			return INDICAPIZZATAM;
		}
		public void setINDICAPIZZATAM(String iNDICAPIZZATAM) {
			INDICAPIZZATAM = iNDICAPIZZATAM;
		}
		public String getPATH() {
			return PATH;
		}
		public void setPATH(String pATH) {
			PATH = pATH;
		}
		public GeneralModel.Prato getPRATO() {
			return PRATO;
		}
		public void setPRATO(GeneralModel.Prato pRATO) {
			PRATO = pRATO;
		}
		public String getQTDEOPCOESPRATO() {
			return QTDEOPCOESPRATO;
		}
		public void setQTDEOPCOESPRATO(String qTDEOPCOESPRATO) {
			QTDEOPCOESPRATO = qTDEOPCOESPRATO;
		}
		public boolean isTEMSUGESTAO() {
			return TEMSUGESTAO;
		}
		public void setTEMSUGESTAO(boolean tEMSUGESTAO) {
			TEMSUGESTAO = tEMSUGESTAO;
		}
		public String getTIPOPRATO() {
			return TIPOPRATO;
		}
		public void setTIPOPRATO(String tIPOPRATO) {
			TIPOPRATO = tIPOPRATO;
		}
		public String getTITLEBOTAO1() {
			return TITLEBOTAO1;
		}
		public void setTITLEBOTAO1(String tITLEBOTAO1) {
			TITLEBOTAO1 = tITLEBOTAO1;
		}
		public String getTITLEBOTAO2() {
			return TITLEBOTAO2;
		}
		public void setTITLEBOTAO2(String tITLEBOTAO2) {
			TITLEBOTAO2 = tITLEBOTAO2;
		}
		/**
		 * Joins the image-host prefix with the "imagem/" segment, PATH and FOTOPRATO with nothing
		 * added between them, so PATH must end with any separator it needs. For example, PATH
		 * "pratos/" and FOTOPRATO "x.jpg" end in "imagem/pratos/x.jpg". A null part appears as the
		 * text "null".
		 */
		public String getImagemFormatada() {
			ImagemFormatada = String.format("http://www.menuhost.example/imagem/%s%s", PATH, FOTOPRATO);
			return ImagemFormatada;
		}
		public void setImagemFormatada(String imagemFormatada) {
			ImagemFormatada = imagemFormatada;
		}
		/**
		 * Builds the address the same way as getImagemFormatada, but from FOTOPRATOGRANDE, so both
		 * images share PATH.
		 */
		public String getImagemGrandeFormatada() {
			ImagemGrandeFormatada = String.format("http://www.menuhost.example/imagem/%s%s", PATH, FOTOPRATOGRANDE);
			return ImagemGrandeFormatada;
		}
		public void setImagemGrandeFormatada(String imagemGrandeFormatada) {
			ImagemGrandeFormatada = imagemGrandeFormatada;
		}
		public String getDescricaoDetalhadaFormatada() {
			return DescricaoDetalhadaFormatada;
		}
		public void setDescricaoDetalhadaFormatada(
				String descricaoDetalhadaFormatada) {
			DescricaoDetalhadaFormatada = descricaoDetalhadaFormatada;
		}
		
		
	}
	
}
