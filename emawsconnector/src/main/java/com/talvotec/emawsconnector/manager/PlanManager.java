/*
 * Forwards plan operations to a PlanDAO created over the connector and returns the Plan objects it
 * gives back. Reads, creation and referentiel or entity changes therefore all yield a plan from
 * the DAO rather than the argument.
 */
package com.talvotec.emawsconnector.manager;

import com.talvotec.emawsconnector.dao.PlanDAO;
import com.talvotec.emawsconnector.utils.EmaWSConnector;
import com.talvotec.evalcomp.domain.definition.Referentiel;
import com.talvotec.evalcomp.domain.plan.Plan;

import java.util.List;
import java.util.Set;

public class PlanManager {
    PlanDAO planDAO;

    public PlanManager(EmaWSConnector emaWSConnector)
    {
        planDAO = new PlanDAO( emaWSConnector );
    }

    public Plan getPlan(Long idPlan) {
        return planDAO.getPlan( idPlan );
    }

    public List<Plan> getPlans() {
        return planDAO.getPlans();
    }

    public Plan addPlan(String nom, String organisation, String ville) {
        return planDAO.addPlan( nom, organisation, ville );
    }

    public Plan addReferentiel(Plan plan, Referentiel ref)
    {
        return planDAO.addReferentiel( plan, ref );
    }

    public Plan removeReferentiel(Plan plan, Referentiel referentielToRemove) {
        return planDAO.removeReferentiel( plan, referentielToRemove );
    }

    public Plan updateEntities( Plan plan, Set<String> logins, String action, String role )
    {
        // Only the plan's id is sent, and logins, action and role go through as given; plan cannot
        // be null because getId is called on it.
        return planDAO.updateEntities( plan.getId(), logins, action, role );
    }
}
