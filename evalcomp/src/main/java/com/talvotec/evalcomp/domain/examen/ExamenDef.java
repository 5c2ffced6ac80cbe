/*
 * Links one Examen to an EvaluationDefinition and an EvaluationSubject under a name, and groups
 * the ExamenInstance objects created from that link. Examen reaches these links through its
 * examenDefs set, and this class points back through its examen field.
 */
package com.talvotec.evalcomp.domain.examen;

import com.talvotec.evalcomp.domain.EObject;
import com.talvotec.evalcomp.domain.definition.EvaluationDefinition;
import com.talvotec.evalcomp.domain.definition.EvaluationSubject;

import java.util.Set;

public class ExamenDef extends EObject {
    Long id;

    String name;

    /**
     * setExamen changes only this field and does not add this object to Examen.getExamenDefs(), so
     * a caller must update both sides to keep them in step.
     */
    Examen examen;

    EvaluationDefinition evaluationDefinition;

    /**
     * Stays null until setExamenInstances is called; nothing here creates an empty set.
     */
    Set<ExamenInstance> examenInstances;

    EvaluationSubject evaluationSubject;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    
    public Examen getExamen() {
        return examen;
    }

    public void setExamen(Examen examen) {
        this.examen = examen;
    }

    public EvaluationDefinition getEvaluationDefinition() {
        return evaluationDefinition;
    }

    public void setEvaluationDefinition(EvaluationDefinition evaluationDefinition) {
        this.evaluationDefinition = evaluationDefinition;
    }

    public Set<ExamenInstance> getExamenInstances() {
        return examenInstances;
    }

    public void setExamenInstances(Set<ExamenInstance> examenInstances) {
        this.examenInstances = examenInstances;
    }

    public EvaluationSubject getEvaluationSubject() {
        return evaluationSubject;
    }

    public void setEvaluationSubject(EvaluationSubject evaluationSubject) {
        this.evaluationSubject = evaluationSubject;
    }
}
