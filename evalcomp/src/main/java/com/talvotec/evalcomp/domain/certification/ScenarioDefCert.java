/*
 * A scenario definition for certification: it adds a PlanRef link to the abstract scenario
 * definition, plus a public CERTIFICATION string constant, and stores the link unchanged.
 */
package com.talvotec.evalcomp.domain.certification;

import com.talvotec.evalcomp.domain.definition.ScenarioDefinitionAbstract;
import com.talvotec.evalcomp.domain.plan.PlanRef;

/**
 * ScenarioDef pour la certification
 *
 */
public class ScenarioDefCert extends ScenarioDefinitionAbstract {
  PlanRef planRef;

  public static final String   CERTIFICATION   = "CERTIFICATION"; 

  public PlanRef getPlanRef() {
    return planRef;
  }

  public void setPlanRef(PlanRef planRef) {
    this.planRef = planRef;
  }

}
