/*
 * Serializable pair of a code name and a code id, both strings stored as given. The fields have
 * package access, so classes in the same package can bypass the setters.
 */
package com.example.wangning.ylianw.Fragment.shouyeHospital.Bean;

import java.io.Serializable;

public class SymptomCodeName  implements Serializable {
    String CodeName;
    String CodeId;
    public String getCodeName() {
        return CodeName;
    }
    public void setCodeName(String codeName) {
        CodeName = codeName;
    }
    public String getCodeId() {
        return CodeId;
    }
    public void setCodeId(String codeId) {
        CodeId = codeId;
    }
}
