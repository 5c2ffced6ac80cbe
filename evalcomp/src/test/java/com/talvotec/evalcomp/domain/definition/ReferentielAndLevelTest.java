/*
 * Checks how a referential tree is walked and how a MethodEval's levels compare with its threshold
 * level. The tree holds a Referentiel, its Domains, their nested Domains and their Competences.
 * Competences are gathered by going down the tree, and the root is found by going up through
 * parents. The helpers set both ends of each link, the child's parent and the parent's collection,
 * so both walks see every node.
 */
package com.talvotec.evalcomp.domain.definition;

import static org.junit.jupiter.api.Assertions.*;

import com.talvotec.evalcomp.domain.instance.CompetenceInstance;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** Referential tree; method levels. */
class ReferentielAndLevelTest {

	/**
	 * Sets the domain on the competence and also adds the competence to the domain's set, so both
	 * the downward gathering and the upward walk find it.
	 */
	static Competence competence(Domain d) {
		Competence c = new Competence();
		c.setDomain(d);
		d.getCompetences().add(c);
		return c;
	}

	@Test
	void referentialTreeGathersCompetencesAndLeadsBackToItsRoot() {
		Referentiel r = new Referentiel();
		Domain d1 = new Domain();
		d1.setParent(r);
		Domain d2 = new Domain();
		d2.setParent(d1);
		d1.setDomains(new HashSet<>(Set.of(d2)));
		r.setDomains(new HashSet<>(Set.of(d1)));
		Competence c1 = competence(d1);
		Competence c2 = competence(d1);
		Competence c3 = competence(d2);

		// c3 sits in d2, two levels below the root, yet is expected in the root's set, so
		// gathering descends through nested domains; a competence's own set holds just itself.
		assertEquals(Set.of(c1, c2, c3), r.getAllCompetences());
		assertEquals(Set.of(c3), d2.getAllCompetences());
		assertEquals(Set.of(c3), c3.getAllCompetences());
		// Each node is expected to reach the same root by following parents, and the root answers
		// itself.
		assertSame(r, c3.getReferentiel());
		assertSame(r, d2.getReferentiel());
		assertSame(r, r.getReferentiel());
	}

	static Level level(MethodEval m, int value, boolean initial, boolean threshold) {
		Level l = new Level();
		l.setValue(value);
		l.setInitial(initial);
		l.setThreshold(threshold);
		l.setMethodEval(m);
		m.getLevels().add(l);
		return l;
	}

	static CompetenceInstance transmitted(Level level) {
		CompetenceInstance ci = new CompetenceInstance();
		ci.setState(CompetenceInstance.TRANSMITTED);
		ci.setLevel(level);
		return ci;
	}

	@Test
	void levelsAgainstTheThreshold() {
		MethodEval m = new MethodEval();
		// The values run 0 to 3, with level 2 flagged as the threshold, so the checks below can
		// show whether "above the threshold" includes the threshold itself.
		Level none = level(m, 0, true, false);
		Level started = level(m, 1, false, false);
		Level acquired = level(m, 2, false, true);
		Level expert = level(m, 3, false, false);

		assertSame(none, m.getInitialLevel());
		assertSame(acquired, m.getThresholdLevel());
		// The comparison is strict: 3 is above 2, but the threshold level 2 and level 1 are not.
		assertTrue(expert.isGreaterThanThreshold());
		assertFalse(acquired.isGreaterThanThreshold());
		assertFalse(started.isGreaterThanThreshold());

		// Validable needs the TRANSMITTED state and a level at or above the threshold: expert (3)
		// and acquired (2) pass, started (1) fails. The same expert level in the INITIAL state
		// fails.
		assertTrue(transmitted(expert).isValidable());
		assertTrue(transmitted(acquired).isValidable());
		assertFalse(transmitted(started).isValidable());
		CompetenceInstance initial = transmitted(expert);
		initial.setState(CompetenceInstance.INITIAL);
		assertFalse(initial.isValidable());
	}

	@Test
	void aMethodWithoutThresholdHasNoLevelAboveIt() {
		MethodEval m = new MethodEval();
		Level high = level(m, 5, false, false);
		// With no level flagged as threshold or initial, both lookups give null, and even value 5
		// is not counted as above a threshold.
		assertNull(m.getThresholdLevel());
		assertNull(m.getInitialLevel());
		assertFalse(high.isGreaterThanThreshold());
	}
}
