/*
 * Holds order data in two plain mutable holders: an item type with per-line numbers and text, and
 * an order type that keeps a list of those items plus order-level float amounts. Nothing here
 * computes or checks anything; each value is stored and returned exactly as set, so any relation
 * between the amounts must be kept by whoever fills the objects.
 */
package models;

import java.util.List;

public class OrderModels {
    /**
     * Static nested, so it can be created without an OrderModels instance; CODIGO and QUANTIDADE
     * start at 0, and NOME and OBSERVACOES start null.
     */
    public static class OrderItemModel {
        private int CODIGO;
        private String NOME;
        private String OBSERVACOES;
        private int QUANTIDADE;
        /**
         * VALORTOTAL is its own field, not derived: setting QUANTIDADE to 2 and VALORUNITARIO to
         * 3.5 leaves it at 0 until setVALORTOTAL(7) is called.
         */
        private float VALORTOTAL;
        private float VALORUNITARIO;

        public int getCODIGO() {
            return CODIGO;
        }

        public void setCODIGO(int CODIGO) {
            this.CODIGO = CODIGO;
        }

        public String getNOME() {
            return NOME;
        }

        public void setNOME(String NOME) {
            this.NOME = NOME;
        }

        public String getOBSERVACOES() {
            return OBSERVACOES;
        }

        public void setOBSERVACOES(String OBSERVACOES) {
            this.OBSERVACOES = OBSERVACOES;
        }

        public int getQUANTIDADE() {
            return QUANTIDADE;
        }

        public void setQUANTIDADE(int QUANTIDADE) {
            this.QUANTIDADE = QUANTIDADE;
        }

        public float getVALORUNITARIO() {
            return VALORUNITARIO;
        }

        public void setVALORUNITARIO(float VALORUNITARIO) {
            this.VALORUNITARIO = VALORUNITARIO;
        }

        public float getVALORTOTAL() {
            return VALORTOTAL;
        }

        public void setVALORTOTAL(float VALORTOTAL) {
            this.VALORTOTAL = VALORTOTAL;
        }
    }

    public static class OrderModel {
        private float DESCONTO;
        /**
         * Null until setITENS is called.
         */
        private List<OrderItemModel> ITENS;
        private float PORCENTAGEMDESCONTO;
        private float SUBTOTAL;
        private float TAXAENTREGA;
        /**
         * TOTAL is independent of SUBTOTAL, TAXAENTREGA and DESCONTO, because no method combines
         * them.
         */
        private float TOTAL;
        private float VALORMINIMO;

        public List<OrderItemModel> getITENS() {
            return ITENS;
        }

        /**
         * Stores the caller's list reference itself, so later changes to that list, or to the one
         * getITENS returns, show up in this order.
         */
        public void setITENS(List<OrderItemModel> ITENS) {
            this.ITENS = ITENS;
        }

        public float getVALORMINIMO() {
            return VALORMINIMO;
        }

        public void setVALORMINIMO(float VALORMINIMO) {
            this.VALORMINIMO = VALORMINIMO;
        }

        public float getSUBTOTAL() {
            return SUBTOTAL;
        }

        public void setSUBTOTAL(float SUBTOTAL) {
            this.SUBTOTAL = SUBTOTAL;
        }

        public float getTAXAENTREGA() {
            return TAXAENTREGA;
        }

        public void setTAXAENTREGA(float TAXAENTREGA) {
            this.TAXAENTREGA = TAXAENTREGA;
        }

        public float getPORCENTAGEMDESCONTO() {
            return PORCENTAGEMDESCONTO;
        }

        public void setPORCENTAGEMDESCONTO(float PORCENTAGEMDESCONTO) {
            this.PORCENTAGEMDESCONTO = PORCENTAGEMDESCONTO;
        }

        public float getDESCONTO() {
            return DESCONTO;
        }

        public void setDESCONTO(float DESCONTO) {
            this.DESCONTO = DESCONTO;
        }

        public float getTOTAL() {
            return TOTAL;
        }

        public void setTOTAL(float TOTAL) {
            this.TOTAL = TOTAL;
        }
    }
}
