/*
 * Records one Reponse as used within a QuestionInstance, with a creation date, a modification date
 * and its own order position. Reponse keeps the reverse set of these records in its
 * responseInstance field.
 */
package com.talvotec.evalcomp.domain.examen;

import com.talvotec.evalcomp.domain.EObject;

import java.util.Date;

public class ReponseInstance extends EObject {
    Long id;

    QuestionInstance questionInstance;

    /**
     * setReponse changes only this field and does not add this object to
     * Reponse.getResponseInstance(), so a caller must keep both sides in step.
     */
    Reponse reponse;

    /**
     * Nothing in this class sets either date, so each stays null until a caller sets it.
     */
    Date creationDate;

    Date modifyDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public QuestionInstance getQuestionInstance() {
        return questionInstance;
    }

    public void setQuestionInstance(QuestionInstance questionInstance) {
        this.questionInstance = questionInstance;
    }

    public Reponse getReponse() {
        return reponse;
    }

    public void setReponse(Reponse reponse) {
        this.reponse = reponse;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public Date getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(Date modifyDate) {
        this.modifyDate = modifyDate;
    }
    /**
     * Defaults to 0, as Reponse.orderReponse does, but nothing here copies that value, so each
     * instance holds its own position.
     */
    private int orderReponse = 0;

    /**
     * @return the orderReponse
     */
    public int getOrderReponse() {
        return orderReponse;
    }

    /**
     * @param orderReponse :
     *                     the orderReponse to set
     */
    public void setOrderReponse(int orderReponse) {
        this.orderReponse = orderReponse;
    }

}
