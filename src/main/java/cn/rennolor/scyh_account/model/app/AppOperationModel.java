/*
 * Holds one text field, read through getOperationManual, with no setter.
 */
package cn.rennolor.scyh_account.model.app;

/**
 * 应用的操作手册
 */
public class AppOperationModel {
    private String operationManual;

    public String getOperationManual() {
        return operationManual;
    }
}
