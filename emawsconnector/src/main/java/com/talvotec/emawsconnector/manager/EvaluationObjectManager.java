/*
 * Thin read-only front for referentiels that builds a ReferentielDAO over the connector and hands
 * both lookups, the full list and one by id, straight to it with no checks or error handling.
 */
package com.talvotec.emawsconnector.manager;

import com.talvotec.emawsconnector.dao.ReferentielDAO;
import com.talvotec.emawsconnector.utils.EmaWSConnector;
import com.talvotec.evalcomp.domain.definition.Referentiel;

import java.util.List;

public class EvaluationObjectManager {
    ReferentielDAO referentielDao;

    public EvaluationObjectManager(EmaWSConnector emaWSConnector)
    {
        referentielDao = new ReferentielDAO( emaWSConnector );
    }

    public List<Referentiel> getAllReferentiels()
    {
        return referentielDao.getAllReferentiels();
    }

    public Referentiel getReferentiel(Long idRef) {
        return referentielDao.getReferentiel(idRef);
    }
}
