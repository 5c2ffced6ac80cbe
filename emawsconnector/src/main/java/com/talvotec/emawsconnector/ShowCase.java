package com.talvotec.emawsconnector;

import com.talvotec.emawsconnector.manager.EvaluationDefinitionManager;
import com.talvotec.emawsconnector.manager.EvaluationObjectManager;
import com.talvotec.emawsconnector.manager.ExamenManager;
import com.talvotec.emawsconnector.manager.InstanceManager;
import com.talvotec.emawsconnector.manager.MethodManager;
import com.talvotec.emawsconnector.manager.PlanManager;
import com.talvotec.emawsconnector.manager.RessourceManager;
import com.talvotec.emawsconnector.manager.WorkFlowManager;
import com.talvotec.emawsconnector.utils.EmaWSConnector;
import com.talvotec.evalcomp.domain.Entity;
import com.talvotec.evalcomp.domain.RessourceDefinition;
import com.talvotec.evalcomp.domain.User;
import com.talvotec.evalcomp.domain.definition.EntityDefinition;
import com.talvotec.evalcomp.domain.definition.EntityDefinitionAbstract;
import com.talvotec.evalcomp.domain.definition.EvaluationDefinition;
import com.talvotec.evalcomp.domain.definition.EvaluationObject;
import com.talvotec.evalcomp.domain.definition.EvaluationSubject;
import com.talvotec.evalcomp.domain.definition.MethodEval;
import com.talvotec.evalcomp.domain.definition.ProcessRoleDefinition;
import com.talvotec.evalcomp.domain.definition.Property;
import com.talvotec.evalcomp.domain.definition.Referentiel;
import com.talvotec.evalcomp.domain.definition.ScenarioDefinition;
import com.talvotec.evalcomp.domain.definition.ScenarioDefinitionAbstract;
import com.talvotec.evalcomp.domain.examen.Examen;
import com.talvotec.evalcomp.domain.plan.Plan;
import com.talvotec.evalcomp.domain.transit.Activity;
import com.talvotec.evalcomp.domain.transit.ContextRef;
import com.talvotec.evalcomp.domain.transit.Todo;
import com.talvotec.evalcomp.domain.transit.TransitProcessDefinition;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShowCase {

	/**
	 * These managers are static and are only assigned in main, so main must create them before any
	 * add* method runs.
	 */
	static PlanManager						planManager;
	static EvaluationObjectManager			evaluationObjectManager;
	static EvaluationDefinitionManager		evaluationDefinitionManager;
	static ExamenManager					examenManager;
	static InstanceManager					instanceManager;
	static RessourceManager					ressourceManager;
	static WorkFlowManager					workflowManager;
	static MethodManager					methodManager;

	/**
	 * Defaults to the local server when no argument is given.
	 */
	static Boolean							local	= true;
	static String							login	= "";

	public static void main(String[] args) {

		if (args.length > 0) {
			String env = args[0];
			// Only the exact, case-sensitive word "local" keeps the local server; any other first
			// argument selects the remote one.
			local = env.equals("local");
		}

		String url = "";
		if (local) {
			url = "http://127.0.0.1:8888/webservices/";
			login = "ALICE.MARTIN";
		}
		else {
			url = "https://evalcomp.example/EvalComp/webservices/";
			login = "demo";
		}

		EmaWSConnector emaWSConnector = new EmaWSConnector(url, "xml", login);

		planManager = new PlanManager(emaWSConnector);
		evaluationObjectManager = new EvaluationObjectManager(emaWSConnector);
		evaluationDefinitionManager = new EvaluationDefinitionManager(emaWSConnector);
		examenManager = new ExamenManager(emaWSConnector);
		instanceManager = new InstanceManager(emaWSConnector);
		ressourceManager = new RessourceManager(emaWSConnector);
		workflowManager = new WorkFlowManager(emaWSConnector);
		methodManager = new MethodManager(emaWSConnector);

		// on cree un Plan
		Plan plan = planManager.addPlan("plan n°" + new Date().getTime(), "description", "ville");

		// on ajoute tous les referentiels
		for (Referentiel r : evaluationObjectManager.getAllReferentiels()) {
			planManager.addReferentiel(plan, r);
		}

		// on ajoute toi-meme
		Set<String> logins = new HashSet<String>();
		logins.add(login);
		// updateEntities returns the plan, and each later role call must start from that returned
		// value.
		plan = planManager.updateEntities(plan, logins, "add", "ROLE_MANAGER");

		plan = planManager.updateEntities(plan, logins, "add", "ROLE_PEDA");
		// on ajoute toi-meme puisque t'es sco
		plan = planManager.updateEntities(plan, logins, "add", "ROLE_SCO");
		// on recupere les managers
		Set<Entity> managers = plan.getEntitiesByRole("ROLE_MANAGER");
		if (managers != null) {
			for (Entity manager : managers) {
			}
		}

		List<Long> listIDsED = new ArrayList<Long>();
		EvaluationDefinition evaluationDirecte = addEvaluationDirecte(plan);
		listIDsED.add(evaluationDirecte.getId());
		listIDsED.add(addExamen(plan).getId());
		listIDsED.add(addExercice(plan).getId());

		Set<ContextRef> lcr = instanceManager.getTodoEDs(listIDsED);
		System.out.print("\n");
		for (ContextRef contextRef : lcr) {
			for (Long id : contextRef.getSessions().keySet()) {
				for (Todo todo : contextRef.getSessions().get(id).getTodos()) {
					for (Activity activity : todo.getProcess().getActivities()) {
						if (local) {
							// The local link adds the GWT development-mode code server parameter;
							// the remote link omits it.
							System.out.println("127.0.0.1:8888/ServiceEntryPoint.jsp?gwt.codesvr=127.0.0.1:9997&siid=" + todo.getProcess().getSIID()
									+ "&activity=" + activity.getId());
						} else {
							System.out.println("https://evalcomp.example/EvalComp/ServiceEntryPoint.jsp?siid="
									+ todo.getProcess().getSIID() + "&activity=" + activity.getId());
						}
					}

				}
			}
		}

	}

	/**
	 * Builds an ED on the "Examen_Theorique" scenario, adds every exam found, registers the user
	 * as candidate, attaches resources and instantiates it.
	 */
	private static EvaluationDefinition addExamen(Plan plan) {
		/*
		 * I - Creation de l'ED et association avec le plan. Puis enregistrement de l'ED.
		 */
		Date start = new Date();
		Date end = new Date();
		// 10 * 3,600,000 ms = 36,000,000 ms, so the ED first spans 10 hours from now.
		end.setTime(end.getTime() + 10 * (60 * 60 * 1000));
		EvaluationDefinition ed = evaluationDefinitionManager.addEvaluationDefinition(start, end, login, "ma campagne à " + (new Date().toLocaleString()), "description");
		ed = evaluationDefinitionManager.replacePlan(ed, plan);

		/*
		 * II - On branche un scenario d'evaluation sur l'ED. Puis modification du scenario d'evaluation et enregistrement de l'ED.
		 */

		// on recupere tous les scenario coté serveur
		List<TransitProcessDefinition> tpds = workflowManager.getAllScenarios();
		for (TransitProcessDefinition tpd : tpds) {
			// The scenario id is matched case-insensitively and only the first match is used; with
			// no match the ED keeps its current scenario.
			if ("Examen_Theorique".equalsIgnoreCase(tpd.getId())) {
				ed = evaluationDefinitionManager.replaceScenarioEvaluation(ed, tpd.getUUID());
				break;
			}
		}

		// on recupere le scenario de l'ED
		ScenarioDefinition sd = ed.getScenarioDefinitions().iterator().next();

		// on passe la propriete time a 11 heures
		for (Property p : sd.getPid().getProperties()) {
			if ("PROPERTY_time".equals(p.getName())) {
				// 11 * 3,600,000 = 39,600,000 ms, i.e. 11 hours, sent as a string.
				evaluationDefinitionManager.updateScenarioProperty(p.getId(), String.valueOf(11 * 3600000));
			}
		}

		/*
		 * III- On ajoute au scenario creer precedemment et en une fois, tous les examens presents sur le serveur
		 */

		Set<EvaluationObject> evaluationsObject = new HashSet<EvaluationObject>();
		// Empty search strings and an empty object set are passed; each result is fetched again by
		// id before it is added.
		for (Examen e : examenManager.searchExamen("", "", evaluationsObject)) {
			e = examenManager.getExamen(e.getId());
			ed = evaluationDefinitionManager.addExamen(ed, e);
		}

		/*
		 * VI - Modification de l'ED et sauvegarde de l'ED.
		 */

		ed.setName(ed.getName() + "*");
		// Moving the start back and the end forward by 3,600,000 ms each widens the 10-hour window
		// to 12 hours.
		ed.getDateStart().setTime(ed.getDateStart().getTime() - 3600000);
		ed.getDateEnd().setTime(ed.getDateEnd().getTime() + 3600000);
		ed = evaluationDefinitionManager.editEvaluationDefinition(ed);

		/*
		 * V - Ajout de l'utilisateur aux candidats du scenario.
		 */

		// on ajoute l'utilisateur aux candidats
		Set<Entity> candidats = new HashSet<Entity>();
		User u = new User();
		u.setUid(login);
		candidats.add(u);
		evaluationDefinitionManager.addEntities(ed, candidats, "Candidats");

		/*
		 * V bis - on ajoute a chaque ES de l'ED une ressource par activite
		 */
		Integer cpt = 0;
		for (EvaluationSubject es : ed.getEvaluationSubjects()) {
			for (Activity a : sd.getActivities()) {
				ressourceManager.addRessourceDefinitionToES(es.getId(), a.getId(), "ressource n°" + cpt + ".html");
				cpt++;
			}
		}
		// The ED is fetched again so the loop below sees the resource definitions created on the
		// server.
		ed = evaluationDefinitionManager.getEvaluationDefinition(ed.getId());

		System.out.print("\n");
		for (EvaluationSubject es : ed.getEvaluationSubjects()) {
			for (RessourceDefinition rd : es.getRessourceDefinitions()) {
				ressourceManager.saveRessource(rd, "modifié par webservice le " + new Date().toLocaleString());
				System.out.print("\ncontent ressource = " + ressourceManager.getRessourceAsString(rd));
			}
		}

		/*
		 * VI - Instanciation de l'ED. Pas de sauvegarde de l'ED donc.
		 */
		ed = evaluationDefinitionManager.instantiateED(ed);
		return ed;
	}

	/**
	 * Same flow as addExamen on the "Exercice" scenario, also covering sub-scenario properties,
	 * evaluation methods and an evaluator role.
	 */
	private static EvaluationDefinition addExercice(Plan plan) {
		/*
		 * I - Creation de l'ED et association avec le plan. Puis enregistrement de l'ED.
		 */
		Date start = new Date();
		Date end = new Date();
		end.setTime(end.getTime() + 10 * (60 * 60 * 1000));

		EvaluationDefinition ed = evaluationDefinitionManager.addEvaluationDefinition(start, end, login,
				"ma campagne à " + (new Date().toLocaleString()), "description");
		ed = evaluationDefinitionManager.replacePlan(ed, plan);

		/*
		 * II - On branche un scenario d'evaluation sur l'ED. Puis modification du scenario d'evaluation et enregistrement de l'ED.
		 */

		// on recupere tous les scenario coté serveur
		List<TransitProcessDefinition> tpds = workflowManager.getAllScenarios();
		for (TransitProcessDefinition tpd : tpds) {
			if ("Exercice".equalsIgnoreCase(tpd.getId())) {
				ed = evaluationDefinitionManager.replaceScenarioEvaluation(ed, tpd.getUUID());
				break;
			}
		}

		// on recupere le scenario de l'ED
		ScenarioDefinition sd = ed.getScenarioDefinitions().iterator().next();

		// on recupere les propriete de scenario
		Set<Property> properties = new HashSet<Property>();
		// Collecting into one set lets the top scenario and all its children be updated in a
		// single pass.
		properties.addAll(sd.getPid().getProperties());

		// on recupere les propriete des sous-scenario
		Set<ScenarioDefinitionAbstract> subprocesses = sd.getAllChildren();
		for (ScenarioDefinitionAbstract sda : subprocesses) {
			properties.addAll(sda.getPid().getProperties());
		}

		// et on les modifie
		for (Property p : properties) {
			if ("PROPERTY_time".equals(p.getName())) {
				evaluationDefinitionManager.updateScenarioProperty(p.getId(), String.valueOf(11 * 3600000));
			} else if ("PROPERTY_deadline".equals(p.getName())) {
				Date d = new Date();
				// 11 * 3,600,000 * 2 = 79,200,000 ms, i.e. 22 hours from now; this int product
				// stays below Integer.MAX_VALUE before widening to long.
				d.setTime(d.getTime() + 11 * 3600000 * 2);
				evaluationDefinitionManager.updateScenarioProperty(p.getId(), d.toGMTString());
			}
		}

		List<MethodEval> methodesEval = methodManager.getAllMethodEvals();
		// Methods are applied in list order and only the ED returned by the last call is kept.
		for (MethodEval methode : methodesEval) {
			ed = evaluationDefinitionManager.replaceMethodEval(ed, methode);
		}

		/*
		 * III- On ajoute au scenario creer precedemment et en une fois, tous les examens presents sur le serveur
		 */

		Set<EvaluationObject> evaluationsObject = new HashSet<EvaluationObject>();
		for (Examen e : examenManager.searchExamen("", "", evaluationsObject)) {
			e = examenManager.getExamen(e.getId());
			ed = evaluationDefinitionManager.addExamen(ed, e);
		}

		/*
		 * VI - Modification de l'ED et sauvegarde de l'ED.
		 */

		ed.setName(ed.getName() + "*");
		ed.getDateStart().setTime(ed.getDateStart().getTime() - 3600000);
		ed.getDateEnd().setTime(ed.getDateEnd().getTime() + 3600000);
		ed = evaluationDefinitionManager.editEvaluationDefinition(ed);

		/*
		 * V - Ajout de l'utilisateur aux candidats et aux evaluateurs du scenario.
		 */

		// on ajoute l'utilisateur aux candidats
		Set<Entity> candidats = new HashSet<Entity>();
		User u = new User();
		u.setUid(login);
		candidats.add(u);
		evaluationDefinitionManager.addEntities(ed, candidats, "Candidats");

		// on ajoute l'utilisateur aux evaluateurs
		Set<Entity> evaluateurs = new HashSet<Entity>();
		User evaluateur = new User();
		evaluateur.setUid(login);
		evaluateurs.add(evaluateur);
		evaluationDefinitionManager.addEntities(ed, evaluateurs, "Evaluateurs");

		/*
		 * V bis - on ajoute a chaque ES de l'ED une ressource par activite
		 */
		Integer cpt = 0;
		for (EvaluationSubject es : ed.getEvaluationSubjects()) {
			for (Activity a : sd.getActivities()) {
				ressourceManager.addRessourceDefinitionToES(es.getId(), a.getId(), "ressource n°" + cpt + ".html");
				cpt++;
			}
		}
		ed = evaluationDefinitionManager.getEvaluationDefinition(ed.getId());

		System.out.print("\n");
		for (EvaluationSubject es : ed.getEvaluationSubjects()) {
			for (RessourceDefinition rd : es.getRessourceDefinitions()) {
				ressourceManager.saveRessource(rd, "modifié par webservice le " + new Date().toLocaleString());
				System.out.print("\ncontent ressource = " + ressourceManager.getRessourceAsString(rd));
			}
		}

		/*
		 * VI - Instanciation de l'ED. Pas de sauvegarde de l'ED donc.
		 */
		ed = evaluationDefinitionManager.instantiateED(ed);
		return ed;
	}

	/**
	 * Builds an ED on the "evaluation_directe" scenario with every referential, then links each
	 * evaluator entity definition to each evaluation subject before instantiating.
	 */
	private static EvaluationDefinition addEvaluationDirecte(Plan plan) {
		/*
		 * I - Creation de l'ED et association avec le plan. Puis enregistrement de l'ED.
		 */
		Date start = new Date();
		Date end = new Date();
		end.setTime(end.getTime() + 10 * (60 * 60 * 1000));

		EvaluationDefinition ed = evaluationDefinitionManager.addEvaluationDefinition(start, end, login,
				"ma campagne à " + (new Date().toLocaleString()), "description");
		ed = evaluationDefinitionManager.replacePlan(ed, plan);

		/*
		 * II - On branche un scenario d'evaluation sur l'ED. Puis modification du scenario d'evaluation et enregistrement de l'ED.
		 */

		// on recupere tous les scenario coté serveur
		List<TransitProcessDefinition> tpds = workflowManager.getAllScenarios();
		for (TransitProcessDefinition tpd : tpds) {
			// With no scenario of this id, the later steps run on whatever scenario the ED already
			// has.
			if ("evaluation_directe".equalsIgnoreCase(tpd.getId())) {
				ed = evaluationDefinitionManager.replaceScenarioEvaluation(ed, tpd.getUUID());
				break;
			}
		}

		List<MethodEval> methodesEval = methodManager.getAllMethodEvals();
		for (MethodEval methode : methodesEval) {
			ed = evaluationDefinitionManager.replaceMethodEval(ed, methode);
		}

		ed.setName(ed.getName() + "*");
		ed.getDateStart().setTime(ed.getDateStart().getTime() - 3600000);
		ed.getDateEnd().setTime(ed.getDateEnd().getTime() + 3600000);
		ed = evaluationDefinitionManager.editEvaluationDefinition(ed);

		/*
		 * V - Ajout de l'utilisateur aux candidats et aux evaluateurs du scenario.
		 */

		// on ajoute l'utilisateur aux candidats
		Set<Entity> candidats = new HashSet<Entity>();
		User u = new User();
		u.setUid(login);
		candidats.add(u);
		evaluationDefinitionManager.addEntities(ed, candidats, "Candidats");

		// on ajoute l'utilisateur aux evaluateurs
		Set<Entity> evaluateurs = new HashSet<Entity>();
		User evaluateur = new User();
		evaluateur.setUid(login);
		evaluateurs.add(evaluateur);
		evaluationDefinitionManager.addEntities(ed, evaluateurs, "Evaluateurs");

		// on ajout tous les referentiels
		List<Long> evaluationObjects = new ArrayList<Long>();
		for (Referentiel r : evaluationObjectManager.getAllReferentiels()) {
			evaluationObjects.add(r.getId());
		}
		// Only referential ids are sent; the ED returned here carries the evaluation subjects read
		// below.
		ed = evaluationDefinitionManager.addEvaluationObjects(ed, evaluationObjects);

		Set<EntityDefinition> entityDefs = new HashSet<EntityDefinition>();
		// Entity definitions are gathered from the "Evaluateurs" role of every scenario
		// definition, with the set removing duplicates.
		for (ScenarioDefinition sd : ed.getScenarioDefinitions()) {
			for (ProcessRoleDefinition prd : sd.getPid().getProcessRoleDefinitions()) {
				if ("Evaluateurs".equals(prd.getName())) {
					Set<EntityDefinitionAbstract> entitiesDefAbstract = prd.getEntityDefinitions();
					for (EntityDefinitionAbstract entityDef : entitiesDefAbstract) {
						// The cast throws ClassCastException if the role holds any other
						// EntityDefinitionAbstract subtype.
						entityDefs.add((EntityDefinition) entityDef);
					}
				}
			}
		}
		Set<EvaluationSubject> ess = ed.getEvaluationSubjects();
		// One call per pair, so 2 definitions and 3 subjects make 6 calls.
		for (EntityDefinition entityDef : entityDefs) {
			for (EvaluationSubject es : ess) {
				evaluationDefinitionManager.addEDefToES(entityDef.getId(), es.getId(), ed);
			}
		}

		/*
		 * VI - Instanciation de l'ED. Pas de sauvegarde de l'ED donc.
		 */
		ed = evaluationDefinitionManager.instantiateED(ed);
		return ed;
	}

}
