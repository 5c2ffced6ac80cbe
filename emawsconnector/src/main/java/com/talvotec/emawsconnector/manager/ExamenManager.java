/*
 * Forwards exam lookups to an ExamenDAO built over the connector: a search by author, name and set
 * of evaluation objects, and a fetch by id. Results come back from the DAO unchanged.
 */
package com.talvotec.emawsconnector.manager;

import com.talvotec.emawsconnector.dao.ExamenDAO;
import com.talvotec.emawsconnector.utils.EmaWSConnector;
import com.talvotec.evalcomp.domain.definition.EvaluationObject;
import com.talvotec.evalcomp.domain.examen.Examen;

import java.util.List;
import java.util.Set;

public class ExamenManager {
    ExamenDAO examenDao;

    public ExamenManager(EmaWSConnector emaWSConnector)
    {
        examenDao = new ExamenDAO(emaWSConnector);
    }

    public List<Examen> searchExamen(String auteur, String name, Set<EvaluationObject> evaluationObjects) {
        return examenDao.searchExamen( auteur, name, evaluationObjects );
    }

    public Examen getExamen(Long id) {
        return examenDao.getExamen( id );
    }
}
