// Stand-in for the daltator card-OCR library's IdCardInfo: the recognised ID card fields the app reads,
// as a Serializable value returned in the result extra "bean".
package cn.com.daltator.cardocr.lib.bean;

import java.io.Serializable;

public class IdCardInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String id;
    private final String name;
    private final String validDate;
    private final String imageUrl;

    public IdCardInfo(String id, String name, String validDate, String imageUrl) {
        this.id = id;
        this.name = name;
        this.validDate = validDate;
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValidDate() {
        return validDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
