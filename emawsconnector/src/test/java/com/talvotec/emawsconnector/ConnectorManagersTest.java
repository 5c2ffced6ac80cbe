package com.talvotec.emawsconnector;

import static org.junit.jupiter.api.Assertions.*;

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
import com.talvotec.evalcomp.domain.definition.EvaluationDefinition;
import com.talvotec.evalcomp.domain.definition.EvaluationSubject;
import com.talvotec.evalcomp.domain.definition.MethodEval;
import com.talvotec.evalcomp.domain.definition.Property;
import com.talvotec.evalcomp.domain.definition.Referentiel;
import com.talvotec.evalcomp.domain.definition.ScenarioDefinition;
import com.talvotec.evalcomp.domain.examen.Examen;
import com.talvotec.evalcomp.domain.examen.ExamenDef;
import com.talvotec.evalcomp.domain.plan.Plan;
import com.talvotec.evalcomp.domain.plan.PlanRef;
import com.talvotec.evalcomp.domain.transit.Activity;
import com.talvotec.evalcomp.domain.transit.ContextRef;
import com.talvotec.evalcomp.domain.transit.Todo;
import com.talvotec.evalcomp.domain.transit.TransitProcessDefinition;
import com.talvotec.standin.WebServiceStandIn;

import com.sun.net.httpserver.HttpServer;
import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.security.ForbiddenClassException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.web.client.RestClientException;

/** The connector's managers against the web-service stand-in, as a caller uses them. */
class ConnectorManagersTest {

	/**
	 * Used both as the connector's login and as the uid expected for creators, owners and
	 * candidates in the assertions.
	 */
	static final String LOGIN = "ALICE.MARTIN";
	/**
	 * Shared by every test and never reset between tests, so objects created by one test stay
	 * visible to the next; tests therefore find what they made by the ids returned, not by name.
	 */
	static WebServiceStandIn standIn;
	static PlanManager plans;
	static EvaluationObjectManager referentiels;
	static EvaluationDefinitionManager eds;
	static ExamenManager examens;
	static InstanceManager instances;
	static RessourceManager ressources;
	static WorkFlowManager workflows;
	static MethodManager methods;

	@BeforeAll
	static void startStandIn() throws Exception {
		standIn = WebServiceStandIn.start(0);
		EmaWSConnector connector = new EmaWSConnector("http://127.0.0.1:" + standIn.getPort() + "/webservices/", "xml", LOGIN);
		plans = new PlanManager(connector);
		referentiels = new EvaluationObjectManager(connector);
		eds = new EvaluationDefinitionManager(connector);
		examens = new ExamenManager(connector);
		instances = new InstanceManager(connector);
		ressources = new RessourceManager(connector);
		workflows = new WorkFlowManager(connector);
		methods = new MethodManager(connector);
	}

	@AfterAll
	static void stopStandIn() {
		// Runs once, after the last test of the class.
		standIn.stop();
	}

	/**
	 * The end date is one hour after the start: 3600000 ms = 60 × 60 × 1000.
	 */
	static EvaluationDefinition newDefinition(String name) {
		Date start = new Date();
		return eds.addEvaluationDefinition(start, new Date(start.getTime() + 3600000), LOGIN, name, "description");
	}

	/**
	 * Fetches the full scenario list on each call, picks the one whose process id matches and
	 * returns its UUID; get() throws NoSuchElementException if no scenario has that id.
	 */
	static String uuid(String scenarioId) {
		return workflows.getAllScenarios().stream().filter(s -> s.getId().equals(scenarioId)).findFirst().get().getUUID();
	}

	/**
	 * A User carrying only its uid is enough for addEntities and removeEntities, since entities
	 * are matched by uid.
	 */
	static Set<Entity> users(String uid) {
		User u = new User();
		u.setUid(uid);
		Set<Entity> se = new HashSet<>();
		se.add(u);
		return se;
	}

	/**
	 * Takes the first referential in the order the manager returns them; an empty list throws
	 * IndexOutOfBoundsException.
	 */
	static Referentiel firstReferentiel() {
		return referentiels.getAllReferentiels().get(0);
	}

	/**
	 * Returns a mutable single-element list, the form the id-taking manager calls expect.
	 */
	static List<Long> ids(Long id) {
		List<Long> ids = new ArrayList<>();
		ids.add(id);
		return ids;
	}

	/** A direct evaluation with the login as candidate and one referential as subject. */
	static EvaluationDefinition directEvaluation(String name) {
		// Each call returns the updated definition, which the next call must receive. The scenario
		// is set first because Candidats names a role of the evaluation_directe process that the
		// entities are attached to.
		EvaluationDefinition ed = newDefinition(name);
		ed = eds.replaceScenarioEvaluation(ed, uuid("evaluation_directe"));
		ed = eds.addEntities(ed, users(LOGIN), "Candidats");
		return eds.addEvaluationObjects(ed, ids(firstReferentiel().getId()));
	}

	/** What the managers print while the action runs. */
	static String output(Runnable action) {
		// Keeps the real stream so it can be put back. The replacement autoflushes into the
		// buffer, and the finally block restores System.out even when the action throws, for
		// example when an assertion inside it fails. The buffer is decoded with the platform
		// charset.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			action.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	@Test
	void plansAreCreatedAndReadBack() {
		// Arguments are name, organisation and city, as the next three assertions show.
		Plan plan = plans.addPlan("Plan de formation", "Université", "Lyon");

		assertEquals("Plan de formation", plan.getName());
		assertEquals("Université", plan.getOrganisationName());
		assertEquals("Lyon", plan.getCity());
		// The creator is taken from the connector's login, not from any argument.
		assertEquals(LOGIN, plan.getCreatorName());
		// Checks the plan both by a single read by id and in the full list.
		assertEquals("Plan de formation", plans.getPlan(plan.getId()).getName());
		assertTrue(plans.getPlans().stream().anyMatch(p -> p.getId().equals(plan.getId())));
	}

	@Test
	void planReferentialsAndMembers() {
		Plan plan = plans.addPlan("Plan de formation", "Université", "Lyon");
		Referentiel r = firstReferentiel();

		// Each plan call returns the updated plan; the local variable is replaced so later calls
		// see the new state.
		plan = plans.addReferentiel(plan, r);
		assertEquals(Set.of(r.getId()), plan.getPlanRefs().stream().map(pr -> pr.getReferentiel().getId()).collect(Collectors.toSet()));
		plan = plans.removeReferentiel(plan, r);
		// Removing the only referential leaves an empty set, not null.
		assertEquals(Set.<PlanRef>of(), plan.getPlanRefs());

		// The strings "add" and "remove" choose the operation on the given role.
		plan = plans.updateEntities(plan, Set.of(LOGIN), "add", "ROLE_MANAGER");
		Set<Entity> managers = plan.getEntitiesByRole("ROLE_MANAGER");
		assertEquals(Set.of(LOGIN), managers.stream().map(Entity::getUid).collect(Collectors.toSet()));
		// A role with no members gives null here, unlike getUsersUIDByRole on a definition, which
		// gives an empty set.
		assertNull(plan.getEntitiesByRole("ROLE_PEDA"));

		plan = plans.updateEntities(plan, Set.of(LOGIN), "remove", "ROLE_MANAGER");
		// After its only member is removed, the role reads as null again.
		assertNull(plan.getEntitiesByRole("ROLE_MANAGER"));
	}

	@Test
	void referentialsWithTheirTree() {
		Referentiel first = firstReferentiel();

		// The single read by id must carry the competence tree, so getAllCompetences is checked as
		// non-empty.
		Referentiel r = referentiels.getReferentiel(first.getId());
		assertEquals(first.getName(), r.getName());
		assertFalse(r.getAllCompetences().isEmpty());
	}

	@Test
	void scenariosAndMethods() {
		Set<String> scenarioIds = workflows.getAllScenarios().stream().map(TransitProcessDefinition::getId).collect(Collectors.toSet());
		assertTrue(scenarioIds.containsAll(Set.of("evaluation_directe", "Examen_Theorique", "Exercice")));

		List<MethodEval> all = methods.getAllMethodEvals();
		// At least two methods are required because setUpPlanScenarioMethodAndProperties uses
		// index 1.
		assertTrue(all.size() >= 2);
		for (MethodEval m : all) {
			assertNotNull(m.getInitialLevel());
			assertNotNull(m.getThresholdLevel());
		}
	}

	@Test
	void evaluationDefinitionsAreCreatedEditedAndDeleted() {
		EvaluationDefinition ed = newDefinition("Campagne de mai");
		assertEquals("Campagne de mai", ed.getName());
		assertEquals(LOGIN, ed.getOwner().getUid());
		// A freshly added definition starts in the INITIAL state.
		assertEquals(EvaluationDefinition.INITIAL, ed.getState());

		ed.setName("Campagne de juin");
		// Moves the end date one hour later by changing the Date object in place, so ed itself
		// carries the expected value compared below.
		ed.getDateEnd().setTime(ed.getDateEnd().getTime() + 3600000);
		EvaluationDefinition edited = eds.editEvaluationDefinition(ed);
		assertEquals("Campagne de juin", edited.getName());
		assertEquals(ed.getDateEnd(), edited.getDateEnd());
		assertEquals("Campagne de juin", eds.getEvaluationDefinition(ed.getId()).getName());

		eds.deleteEvaluationDefinition(ed);
		// Deletion keeps the definition readable and only changes its state to DELETED.
		assertEquals(EvaluationDefinition.DELETED, eds.getEvaluationDefinition(ed.getId()).getState());
	}

	@Test
	void setUpPlanScenarioMethodAndProperties() {
		EvaluationDefinition ed = newDefinition("Campagne");
		Plan plan = plans.addPlan("Plan de formation", "Université", "Lyon");
		// Index 1 relies on the at-least-two check in scenariosAndMethods.
		MethodEval method = methods.getAllMethodEvals().get(1);

		ed = eds.replacePlan(ed, plan);
		assertEquals(plan.getId(), ed.getPlan().getId());
		ed = eds.replaceMethodEval(ed, method);
		assertEquals(method.getId(), ed.getMethodEval().getId());
		ed = eds.replaceScenarioEvaluation(ed, uuid("Exercice"));
		// After the replacement the definition has a scenario definition, and the first one
		// iterated is taken.
		ScenarioDefinition sd = ed.getScenarioDefinitions().iterator().next();
		assertEquals("Exercice", sd.getProcessDefinitionId());

		Property deadline = sd.getPropertyByName("PROPERTY_deadline");
		// Spaces, a colon and an ampersand must reach the server unaltered, so the value read back
		// must match exactly.
		String value = "18 Dec 2026 10:00:00 GMT & after";
		// Returns true when the property was updated; an unknown id gives false, as the refusal
		// test shows.
		assertTrue(eds.updateScenarioProperty(deadline.getId(), value));
		// Reads the definition back from the server rather than trusting the local scenario
		// definition.
		sd = eds.getEvaluationDefinition(ed.getId()).getScenarioDefinitions().iterator().next();
		assertEquals(value, sd.getPropertyByName("PROPERTY_deadline").getValue());
	}

	@Test
	void examsAreFoundAndAttached() {
		// Empty strings and an empty set as filters return every exam; the test needs at least
		// one.
		List<Examen> all = examens.searchExamen("", "", new HashSet<>());
		// a name with a space
		assertEquals(List.of(all.get(0).getId()),
				examens.searchExamen("", "QCM C2i", new HashSet<>()).stream().map(Examen::getId).collect(Collectors.toList()));

		// The exam read by id must match the one from the search.
		Examen examen = examens.getExamen(all.get(0).getId());
		assertEquals(all.get(0).getNom_examen(), examen.getNom_examen());

		// The Examen_Theorique scenario is set before the exam is added.
		EvaluationDefinition ed = eds.replaceScenarioEvaluation(newDefinition("Campagne"), uuid("Examen_Theorique"));
		ed = eds.addExamen(ed, examen);
		// Adding an exam creates one ExamenDef and one evaluation subject linked to it, and that
		// subject must be the definition's only one.
		ExamenDef def = ed.getExamenDefs().iterator().next();
		assertEquals(examen.getId(), def.getExamen().getId());
		assertEquals(Set.of(def.getEvaluationSubject().getId()),
				ed.getEvaluationSubjects().stream().map(EvaluationSubject::getId).collect(Collectors.toSet()));

		// Removing the ExamenDef also removes its evaluation subject.
		ed = eds.removeExamen(ed, def);
		assertEquals(Set.of(), ed.getExamenDefs());
		assertEquals(Set.of(), ed.getEvaluationSubjects());
	}

	@Test
	void participantsByRole() {
		// The Exercice scenario supplies the Evaluateurs role used below.
		EvaluationDefinition ed = eds.replaceScenarioEvaluation(newDefinition("Campagne"), uuid("Exercice"));

		ed = eds.addEntities(ed, users(LOGIN), "Evaluateurs");
		assertEquals(Set.of(LOGIN), ed.getUsersUIDByRole("Evaluateurs"));
		// A role nobody fills gives an empty set rather than null.
		assertEquals(Set.of(), ed.getUsersUIDByRole("Candidats"));

		// A new User with the same uid is enough to remove the entity that was added.
		ed = eds.removeEntities(ed, users(LOGIN), "Evaluateurs");
		assertEquals(Set.of(), ed.getUsersUIDByRole("Evaluateurs"));
	}

	@Test
	void evaluationSubjectsAndTheirEntityDefinitions() {
		Referentiel r = firstReferentiel();
		EvaluationDefinition ed = eds.replaceScenarioEvaluation(newDefinition("Campagne"), uuid("evaluation_directe"));
		ed = eds.addEntities(ed, users(LOGIN), "Evaluateurs");
		ed = eds.addEvaluationObjects(ed, ids(r.getId()));
		EvaluationSubject es = ed.getEvaluationSubjects().iterator().next();
		// For a subject whose only object is one referential, the computed name is that
		// referential's name.
		assertEquals(r.getName(), es.getComputedName());
		EntityDefinition edef = ed.getEntityDefinitions().iterator().next();

		// Takes the entity definition id and the subject id, and returns the updated definition.
		ed = eds.addEDefToES(edef.getId(), es.getId(), ed);
		// The subject is read again from the returned definition, since the earlier object does
		// not show the new link.
		es = ed.getEvaluationSubjects().iterator().next();
		assertEquals(Set.of(LOGIN), es.getUsersByRole("Evaluateurs").stream().map(User::getUid).collect(Collectors.toSet()));

		ed = eds.removeEDefToES(edef.getId(), es.getId(), ed);
		// After unlinking, the subject keeps no entity definitions.
		assertEquals(Set.of(), ed.getEvaluationSubjects().iterator().next().getEntityDefinitions());

		// Removing the referential by id removes the subject built on it.
		ed = eds.removeEvaluationObjects(ed, ids(r.getId()));
		assertEquals(Set.of(), ed.getEvaluationSubjects());
	}

	@Test
	void instantiationGivesTheLoginItsTodos() {
		Plan plan = plans.addPlan("Plan de formation", "Université", "Lyon");
		// The definition gets a plan before instantiation.
		EvaluationDefinition ed = eds.replacePlan(directEvaluation("Campagne"), plan);

		// Instantiation returns the definition in the RUNNING state; a definition without a
		// scenario is refused, as the refusal test shows.
		ed = eds.instantiateED(ed);
		assertEquals(EvaluationDefinition.RUNNING, ed.getState());

		List<Todo> todos = instances.getTodoED(ed);
		assertEquals(1, todos.size());
		Todo todo = todos.get(0);
		assertTrue(todo.hasRole("Candidats"));
		// The direct evaluation process has exactly the autoevaluation and evaluation activities.
		assertEquals(Set.of("autoevaluation", "evaluation"),
				todo.getProcess().getActivities().stream().map(Activity::getId).collect(Collectors.toSet()));
		Long siid = todo.getProcess().getSIID();
		assertTrue(instances.getTodos().stream().anyMatch(t -> t.getProcess().getSIID().equals(siid)));

		Set<ContextRef> contexts = instances.getTodoEDs(ids(ed.getId()));
		assertEquals(1, contexts.size());
		ContextRef context = contexts.iterator().next();
		assertEquals(Set.of(ed.getId()), context.getSessions().keySet());
		assertEquals(siid, context.getSessions().get(ed.getId()).getTodos().get(0).getProcess().getSIID());
	}

	@Test
	void resourcesAreSavedReadAndDeleted() {
		EvaluationDefinition ed = directEvaluation("Campagne");
		EvaluationSubject es = ed.getEvaluationSubjects().iterator().next();

		// The activity id ties the resource to one activity of the subject's process; the call
		// returns true on success.
		assertTrue(ressources.addRessourceDefinitionToES(es.getId(), "autoevaluation", "ressource.html"));
		// Read back from the server to get the created RessourceDefinition.
		es = eds.getEvaluationDefinition(ed.getId()).getEvaluationSubjects().iterator().next();
		RessourceDefinition rd = es.getRessourceDefinitions().iterator().next();
		assertEquals("autoevaluation", rd.getActivityId());
		assertEquals("JACKRABBIT", rd.getPluginKey());

		// Non-ASCII text must round-trip unchanged.
		assertTrue(ressources.saveRessource(rd, "<p>modifié</p>"));
		assertEquals("<p>modifié</p>", ressources.getRessourceAsString(rd));

		// After deletion, reading gives null and the subject no longer lists the resource
		// definition.
		ressources.deleteRessource(rd);
		assertNull(ressources.getRessourceAsString(rd));
		assertEquals(Set.of(), eds.getEvaluationDefinition(ed.getId()).getEvaluationSubjects().iterator().next().getRessourceDefinitions());
	}

	@Test
	void refusalsPrintTheCodeAndGiveNothing() {
		// An unknown plan id makes getPlan print the ERROR_PLAN_ID code and return null; only the
		// printing during the lambda is captured.
		assertTrue(output(() -> assertNull(plans.getPlan(-1L))).contains("ERROR_PLAN_ID"));
		Plan plan = plans.addPlan("Plan de formation", "Université", "Lyon");
		// Candidats is not a plan role, and the call gives null instead of a plan.
		assertNull(plans.updateEntities(plan, Set.of(LOGIN), "add", "Candidats"));
		EvaluationDefinition bare = newDefinition("Campagne");
		// A definition without a scenario is refused with ERROR_SCENARIODEFINITION and null.
		assertTrue(output(() -> assertNull(eds.instantiateED(bare))).contains("ERROR_SCENARIODEFINITION"));
		assertFalse(eds.updateScenarioProperty(-1L, "1"));
	}

	@Test
	void repliesHoldingOtherThanDomainTypesAreRefused() throws Exception {
		// Port 0 lets the system choose a free port, and a backlog of 0 means the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Every reply names this test class, which is not a domain type, so XStream must
			// reject it with ForbiddenClassException.
			byte[] xml = "<set><com.talvotec.emawsconnector.ConnectorManagersTest/></set>".getBytes();
			// The XML content type makes the connector convert the body as XML.
			exchange.getResponseHeaders().set("Content-Type", "application/xml");
			// The length is sent up front, so the body is written in one piece before the exchange
			// is closed.
			exchange.sendResponseHeaders(200, xml.length);
			exchange.getResponseBody().write(xml);
			exchange.close();
		});
		server.start();
		try {
			// A separate connector aimed at this server; the managers' shared connector is
			// untouched.
			EmaWSConnector connector = new EmaWSConnector("http://127.0.0.1:" + server.getAddress().getPort() + "/", "xml", LOGIN);
			// read lets the ConversionException through with ForbiddenClassException as its direct
			// cause, while postForObject wraps it in a RestClientException, so there the root
			// cause is checked.
			assertInstanceOf(ForbiddenClassException.class, assertThrows(ConversionException.class,
					() -> connector.read("activity/getTodos?login=" + LOGIN, HashSet.class)).getCause());
			assertInstanceOf(ForbiddenClassException.class, assertThrows(RestClientException.class,
					() -> connector.postForObject("activity/getTodoEDs", ids(1L), HashSet.class)).getRootCause());
		} finally {
			// Stops at once, without waiting for exchanges to finish.
			server.stop(0);
		}
	}
}
