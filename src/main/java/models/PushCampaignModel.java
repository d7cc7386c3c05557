/*
 * Carries two image strings, RetinaImage and Image, each null until its setter stores a value as
 * given.
 */
package models;

public class PushCampaignModel {
    private String RetinaImage;

    public String getRetinaImage() {
        return RetinaImage;
    }

    public void setRetinaImage(String retinaImage) {
        this.RetinaImage = retinaImage;
    }

    private String Image;

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        this.Image = image;
    }
}
