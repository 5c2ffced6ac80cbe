/*
 * Checks TUserCompositeValidation, which gathers one user's referential, competences, competence
 * instances and validation instances into keyed maps. It also checks TReferentiel, which groups
 * competences by validability, by evaluation campaign and by domain. The helpers link each subject
 * instance to a scenario instance, which carries a creation date and an evaluation instance with
 * its definition. That chain lets instances be keyed per campaign and ordered by date. The first
 * test reads the per-campaign order and the copied levels only after calling finish().
 */
package com.talvotec.evalcomp.domain.transit;

import static org.junit.jupiter.api.Assertions.*;

import com.talvotec.evalcomp.domain.certification.UserValidationInstance;
import com.talvotec.evalcomp.domain.definition.Competence;
import com.talvotec.evalcomp.domain.definition.Domain;
import com.talvotec.evalcomp.domain.definition.EvaluationDefinition;
import com.talvotec.evalcomp.domain.definition.Level;
import com.talvotec.evalcomp.domain.definition.MethodEval;
import com.talvotec.evalcomp.domain.definition.Referentiel;
import com.talvotec.evalcomp.domain.instance.CompetenceInstance;
import com.talvotec.evalcomp.domain.instance.EvaluationInstance;
import com.talvotec.evalcomp.domain.instance.EvaluationSubjectInstance;
import com.talvotec.evalcomp.domain.instance.ScenarioInstance;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** Validation summaries. */
class ValidationSummaryTest {

	/**
	 * The created argument, in milliseconds, becomes the scenario instance's creation date, which
	 * later orders entries within a campaign.
	 */
	static EvaluationSubjectInstance subjectInstance(long id, EvaluationDefinition ed, long created) {
		EvaluationInstance ei = new EvaluationInstance();
		ei.setEvaluationDefinition(ed);
		ScenarioInstance si = new ScenarioInstance();
		si.setEvaluationInstance(ei);
		si.setCreationDate(new Date(created));
		EvaluationSubjectInstance esi = new EvaluationSubjectInstance();
		esi.setId(id);
		esi.setScenarioInstance(si);
		return esi;
	}

	static CompetenceInstance instance(long id, Competence c, EvaluationSubjectInstance esi, Level level) {
		CompetenceInstance ci = new CompetenceInstance();
		ci.setId(id);
		ci.setCompetence(c);
		ci.setEvaluationSubjectInstance(esi);
		ci.setLevel(level);
		return ci;
	}

	@Test
	void compositeValidationOfOneUser() {
		Referentiel r = new Referentiel();
		r.setId(1L);
		r.setName("Langues");
		Domain d = new Domain();
		d.setId(2L);
		d.setName("Comprendre");
		Competence c = new Competence();
		c.setId(3L);
		c.setName("Lire");
		c.setDomain(d);
		MethodEval m = new MethodEval();
		m.setId(4L);
		Level acquired = new Level();
		acquired.setName("Acquis");
		acquired.setValue(2);
		acquired.setThreshold(true);
		acquired.setMethodEval(m);
		m.getLevels().add(acquired);
		// Both definitions are named B but differ in id. The expected campaign keys B9 and B10
		// show that a campaign is keyed by name plus id, so the two stay apart.
		EvaluationDefinition b9 = new EvaluationDefinition();
		b9.setId(9L);
		b9.setName("B");
		EvaluationDefinition b10 = new EvaluationDefinition();
		b10.setId(10L);
		b10.setName("B");
		// Both subject instances belong to b9: later has id 7 and time 2000, earlier has id 8 and
		// time 1000.
		EvaluationSubjectInstance later = subjectInstance(7, b9, 2000);
		EvaluationSubjectInstance earlier = subjectInstance(8, b9, 1000);

		TUserCompositeValidation v = new TUserCompositeValidation();
		v.addReferenciel(r);
		v.addCompetence(c);
		v.addCompetenceInstance(instance(20, c, later, acquired));
		v.addCompetenceInstance(instance(21, c, later, acquired));
		v.addCompetenceInstance(instance(22, c, earlier, acquired));
		v.addCompetenceInstance(instance(23, c, subjectInstance(11, b10, 3000), acquired));

		// Each key is the subject instance id, a dash and a counter within that subject instance.
		// Instances 20 and 21 share subject 7 and give 7-1 and 7-2. Instance 22 gives 8-1, and
		// instance 23 gives 11-1.
		assertEquals(Set.of("7-1", "7-2", "8-1", "11-1"), v.getMap().get(3L).keySet());
		assertEquals("Langues", v.getReferenciel().getName());
		assertEquals("Comprendre", v.getDomainName(2L));
		assertEquals("Lire", v.getCompetenceName(3L));
		// The expected key order is B10 then B9. The names list has one entry per campaign, so B
		// appears twice.
		assertEquals(List.of("B10", "B9"), v.getCampagnsKeys());
		assertEquals(List.of("B", "B"), v.getCampagnsNames());

		v.finish();
		// After finish, B9's entries are ordered by scenario creation date. Earlier (1000) gives
		// 8-1 first, then later (2000) gives 7-1 and 7-2 in their counter order.
		assertEquals(List.of("8-1", "7-1", "7-2"), v.getMapEDESI().get("B9"));
		// finish replaces each stored level with a copy that has its own MethodEval copy. That
		// copy's levels point back to it, so the value 2 survives but the objects are new.
		Level copy = v.getMap().get(3L).get("7-1").getLevel();
		assertNotSame(acquired, copy);
		assertEquals(2, copy.getValue());
		assertNotSame(m, copy.getMethodEval());
		assertSame(copy.getMethodEval(), copy.getMethodEval().getLevels().iterator().next().getMethodEval());
	}

	@Test
	void userValidationStates() {
		TUserCompositeValidation v = new TUserCompositeValidation();
		v.addUserValidationInstance(validation(1, true, UserValidationInstance.WAIT));
		v.addUserValidationInstance(validation(2, false, UserValidationInstance.DONE));
		v.addUserValidationInstance(validation(3, false, UserValidationInstance.INPROGRESS));

		// Keys are evaluation object ids. Acquired and waiting gives VALIDATE, not acquired and
		// done gives INVALIDATE, and not acquired and in progress gives WAIT.
		assertEquals(Map.of(1L, TUserCompositeValidation.VALIDATE, 2L, TUserCompositeValidation.INVALIDATE, 3L,
				TUserCompositeValidation.WAIT), v.getUserValidationState());
	}

	static UserValidationInstance validation(long eoId, boolean acquired, Integer state) {
		Competence c = new Competence();
		c.setId(eoId);
		UserValidationInstance uvi = new UserValidationInstance();
		uvi.setEvaluationObject(c);
		uvi.setAcquired(acquired);
		uvi.setState(state);
		return uvi;
	}

	static TCompetence competence(long id, TDomain td) {
		TCompetence tc = new TCompetence();
		tc.setId(id);
		tc.setDomain(td);
		return tc;
	}

	static TCompetenceState state(boolean validable, TEvaluationDefinitionState eds) {
		TCompetenceState s = new TCompetenceState();
		s.setValidable(validable);
		s.setEvaluationDefinitionState(eds);
		return s;
	}

	@Test
	void referentialCompetencesGrouped() {
		TEvaluationDefinitionState campaign = new TEvaluationDefinitionState();
		campaign.setId(5L);
		TDomain comprendre = new TDomain();
		comprendre.setId(100L);
		TDomain ecrire = new TDomain();
		ecrire.setId(200L);
		TCompetence validated = competence(1, comprendre);
		TCompetence pending = competence(2, comprendre);
		TCompetence unevaluated = competence(3, ecrire);
		Map<TCompetence, Set<TCompetenceState>> infos = new HashMap<>();
		// validated has one validable state with no campaign and one non-validable state in
		// campaign 5. pending has only the non-validable state. unevaluated has no states.
		infos.put(validated, Set.of(state(true, null), state(false, campaign)));
		infos.put(pending, Set.of(state(false, campaign)));
		infos.put(unevaluated, Set.of());
		TReferentiel tr = new TReferentiel();
		tr.setCompetenceInfos(infos);

		Map<String, Set<TCompetence>> validability = tr.getCompetencesValidability();
		// One validable state is enough to make a competence validable. A competence with only
		// non-validable states, or with none, is nonvalidable.
		assertEquals(Set.of(validated), validability.get("validable"));
		assertEquals(Set.of(pending, unevaluated), validability.get("nonvalidable"));

		TEvaluationDefinitionState lost = new TEvaluationDefinitionState();
		// States with no campaign, and competences with no states at all, are expected under a
		// campaign equal to a fresh one with id 0. validated therefore appears under both that
		// campaign and campaign 5.
		lost.setId(0L);
		assertEquals(Map.of(lost, Set.of(validated, unevaluated), campaign, Set.of(validated, pending)),
				tr.getCompetencesByEvaluations());

		// Grouping by domain follows each TCompetence's domain: 1 and 2 under comprendre, 3 under
		// ecrire.
		assertEquals(Map.of(comprendre, Set.of(validated, pending), ecrire, Set.of(unevaluated)), tr.getCompetencesByDomains());
	}
}
