/*
 * Checks Message threads, where getTopMessage walks parents up to the root and getAllMessages
 * gathers the whole reply tree, and checks that TCompositeDataMap.addItemInfo appends to headers,
 * indexes and header ids together.
 */
package com.talvotec.evalcomp.domain;

import static org.junit.jupiter.api.Assertions.*;

import com.talvotec.evalcomp.domain.transit.TCompositeDataMap;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** Messages and data maps. */
class MessageAndDataMapTest {

	@Test
	void topMessageIsTheThreadRoot() {
		Message root = new Message();
		Message reply = new Message();
		Message replyToReply = new Message();
		reply.setParent(root);
		replyToReply.setParent(reply);

		assertSame(root, replyToReply.getTopMessage());
		// A message with no parent is its own top message.
		assertSame(root, root.getTopMessage());

		// every reply's subtree, not only the first reply's
		Message otherReply = new Message();
		root.getReplies().addAll(Set.of(reply, otherReply));
		reply.getReplies().add(replyToReply);
		// The result includes the root itself as well as replies at every depth.
		assertEquals(Set.of(root, reply, otherReply, replyToReply), root.getAllMessages());
	}

	@Test
	void addItemInfoKeepsTheThreeListsInStep() {
		TCompositeDataMap dm = new TCompositeDataMap();
		// Each call appends one entry to each list, so index 0 in all three describes Lire and
		// index 1 describes Ecrire.
		dm.addItemInfo("Lire", "0", 3L);
		dm.addItemInfo("Ecrire", "1", 4L);

		assertEquals(List.of("Lire", "Ecrire"), dm.getHeaders());
		assertEquals(List.of("0", "1"), dm.getIndexes());
		assertEquals(List.of(3L, 4L), dm.getHeadersIds());
	}
}
