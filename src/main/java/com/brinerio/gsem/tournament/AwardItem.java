/*
 * Plain holder for one tournament award: name, id, amount and note as text plus a trophy flag,
 * filled by constructor or setters and read back through getters when the awards dialog builds its
 * save payload.
 */
package com.brinerio.gsem.tournament;

public class AwardItem {

    private String name;
    private String amount;
    private String note;
    /**
     * These defaults apply with the no-argument constructor; the four-argument constructor
     * replaces isTrophy but leaves additionalInfo empty and note null.
     */
    private Boolean isTrophy = false;
    private String additionalInfo = "";
    private String awardId;

    public AwardItem() {

    }

    public AwardItem(String name, String awardId, String amount, Boolean isTrophy) {
        this.name = name;
        this.amount = amount;
        this.isTrophy = isTrophy;
        this.awardId = awardId;
    }

    public void setTrophy(Boolean a){isTrophy = a;}

    public void setNote(String note){
        this.note = note;
    }

    public void setAmount(String d){amount = d;}

    public void setAdditionalInfo(String a){additionalInfo = a;}

    public String getName() {
        return name;
    }

    public String getAmount(){return amount;}

    public Boolean isTrophy(){return isTrophy;}

    public String getAdditionalInfo(){return additionalInfo;}

    public String getAwardId(){return awardId;}

    public String getNote() {
        return note;
    }

}
