/*
 * Holds an error flag and message; the fields are public, so the accessors and direct access reach
 * the same values.
 */
package models;

public class RecoverPasswordModel {
    public boolean ERRO;
    public String ERROMENSAGEM;

    public void setERRO(boolean ERRO) {
        this.ERRO = ERRO;
    }

    public boolean getERRO() {
        return this.ERRO;
    }

    public void setERROMENSAGEM(String ERROMENSAGEM) {
        this.ERROMENSAGEM = ERROMENSAGEM;
    }

    public String getERROMENSAGEM() {
        return this.ERROMENSAGEM;
    }

}
