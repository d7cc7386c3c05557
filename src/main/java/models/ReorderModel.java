/*
 * Carries a result flag and message together with a CEP string, two short codes and a
 * SERPModels.SERPModelDadosRestaurante reference; every field is plain storage with no checks.
 */
package models;

public class ReorderModel {
    private String CEP;
    /**
     * Short fields hold -32768 to 32767; an int above that must be cast and wraps, so (short)
     * 40000 becomes -25536.
     */
    private short CODIGOFILIAL;
    private short CODIGORESTAURANTE;
    private String MESSAGE;
    private SERPModels.SERPModelDadosRestaurante Restaurant;
    /**
     * SUCCESS starts false and MESSAGE starts null until they are set.
     */
    private boolean SUCCESS;

    public boolean isSUCCESS() {
        return SUCCESS;
    }

    public void setSUCCESS(boolean SUCCESS) {
        this.SUCCESS = SUCCESS;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getCEP() {
        return CEP;
    }

    public void setCEP(String CEP) {
        this.CEP = CEP;
    }

    public short getCODIGORESTAURANTE() {
        return CODIGORESTAURANTE;
    }

    public void setCODIGORESTAURANTE(short CODIGORESTAURANTE) {
        this.CODIGORESTAURANTE = CODIGORESTAURANTE;
    }

    public short getCODIGOFILIAL() {
        return CODIGOFILIAL;
    }

    public void setCODIGOFILIAL(short CODIGOFILIAL) {
        this.CODIGOFILIAL = CODIGOFILIAL;
    }

    public SERPModels.SERPModelDadosRestaurante getRestaurant() {
        return Restaurant;
    }

    /**
     * Stores the given reference itself, null included.
     */
    public void setRestaurant(SERPModels.SERPModelDadosRestaurante restaurant) {
        this.Restaurant = restaurant;
    }

}
