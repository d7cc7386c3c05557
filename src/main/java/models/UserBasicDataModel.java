package models;

/**
 * Dados básicos do usuário que acompanham o pedido em UserBasicAndOrderModel.
 */
public class UserBasicDataModel {
}
