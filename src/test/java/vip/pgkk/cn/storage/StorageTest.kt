/*
 * Robolectric tests that write rows through each of the three Room DAOs and read them back. They
 * check id order, nullable columns, replace on insert, update in place and deletes. Each test gets
 * its database from getInstance, inserts rows with id 0 and compares against the ids the database
 * assigned.
 */
package vip.pgkk.cn.storage

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Each database outlives a test in its SingletonHolder, so each test empties its table first.
@RunWith(RobolectricTestRunner::class)
class StorageTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun subscriptionsAreReadBackInIdOrder() {
        val dao = SubscriptionDatabase.getInstance(context).subscriptionDao()
        dao.deleteAll()
        dao.insert(Subscription(0, "a", "u1", 1L))
        // The null last field checks that a nullable column is stored and read back as null.
        dao.insert(Subscription(0, "b", "u2", null))
        // The first assigned id is read back rather than assumed, and the next insert is expected
        // to get that id plus one.
        val id = dao.getAll()[0].id
        assertEquals(listOf(Subscription(id, "a", "u1", 1L), Subscription(id + 1, "b", "u2", null)), dao.getAll())
    }

    @Test
    fun ruleSetsAreReadBackInIdOrder() {
        val dao = RuleSetDatabase.getInstance(context).ruleSetDao()
        dao.deleteAll()
        dao.insert(RuleSet(0, "a", "x", "u1", 1L))
        // Every nullable column is null here, so each must read back as null and not as an empty
        // value.
        dao.insert(RuleSet(0, "b", null, null, null))
        val id = dao.getAll()[0].id
        assertEquals(listOf(RuleSet(id, "a", "x", "u1", 1L), RuleSet(id + 1, "b", null, null, null)), dao.getAll())
    }

    @Test
    fun proxyRulesAreReadBackInIdOrder() {
        val dao = ProxyRuleDatabase.getInstance(context).proxyRuleDao()
        dao.deleteAll()
        dao.insert(ProxyRule(0, 7, "a", "x"))
        dao.insert(ProxyRule(0, 8, null, null))
        val id = dao.getAll()[0].id
        assertEquals(listOf(ProxyRule(id, 7, "a", "x"), ProxyRule(id + 1, 8, null, null)), dao.getAll())
    }

    @Test
    fun insertReplacesUpdateKeepsTheIdAndAbsentIdsAreHarmless() {
        val dao = SubscriptionDatabase.getInstance(context).subscriptionDao()
        dao.deleteAll()
        dao.insert(Subscription(0, "a", "u1", null))
        val id = dao.getAll()[0].id
        // Inserting with an id that exists replaces that row, so the table still holds one row,
        // now with the new values.
        dao.insert(Subscription(id, "b", "u2", null))
        assertEquals(listOf(Subscription(id, "b", "u2", null)), dao.getAll())
        // update matches the row by id and overwrites its other columns, including the last one
        // going from null to 5.
        dao.update(Subscription(id, "c", "u3", 5L))
        assertEquals(Subscription(id, "c", "u3", 5L), dao.get(id))
        // An id with no row reads back as null, and deleting it on the next line leaves the count
        // at 1.
        assertNull(dao.get(id + 1))
        dao.deleteById(id + 1)
        assertEquals(1, dao.getAllCount())
        dao.deleteAll()
        assertEquals(0, dao.getAllCount())
    }
}
