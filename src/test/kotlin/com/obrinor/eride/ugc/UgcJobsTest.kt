package com.obrinor.eride.ugc

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Comment
import backend.Post
import backend.Reply
import backend.TestBackend
import com.kelin.router.Router
import com.kelin.uikit.common.Navigation
import com.kelin.uikit.search.SearchActivity
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.domain.typemodel.FansTogetherType
import com.obrinor.eride.modeltype.PostListType
import com.obrinor.eride.testing.AppTestRunner
import com.obrinor.eride.testing.latestToast
import com.obrinor.eride.testing.leave
import com.obrinor.eride.testing.Screen
import com.obrinor.eride.testing.host
import com.obrinor.eride.testing.login
import com.obrinor.eride.testing.opened
import com.obrinor.eride.testing.texts
import com.obrinor.eride.testing.page
import com.obrinor.eride.testing.waitFor
import com.obrinor.eride.testing.waitUntil
import com.obrinor.eride.ui.CommonActivity
import com.obrinor.eride.ui.ImmersionActivity
import com.obrinor.eride.ui.auth.LoginFragment
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.ui.common.MessageFragment
import com.obrinor.eride.ui.main.MainActivity
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.ui.ugc.PostListSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Community and message-centre jobs, each page opened the way the app opens it, against the backend stand-in. */
@RunWith(AppTestRunner::class)
class UgcJobsTest {

    private val state get() = TestBackend.server.state
    private lateinit var host: FragmentActivity
    private lateinit var account: String
    private val me get() = state.userByAccount(account)!!

    @Before
    fun setUp() {
        account = login()
        host = host()
    }

    private fun mainOn(tab: Tabs): MainActivity {
        AppModule.isAgreedAgreementAndPrivacy = true
        Router.setDefHostTab(tab)
        MainActivity.start(host)
        return opened(MainActivity::class.java)
    }

    /** The UGC tab shows its category pages, the news page with the published news post. */
    @Test
    fun communityFeedShowsThePostsByCategory() {
        val main = mainOn(Tabs.UGC)
        main.waitFor("遛圈")
        main.waitFor("春季骑行安全指南")
    }

    /** A topic's list shows the posts of that topic only. */
    @Test
    fun topicListShowsItsPostsOnly() {
        Navigator.jumpToPostListByGambit(host, "11", "周末骑行")
        val page = opened(CommonActivity::class.java)
        page.waitFor("周末沿滨江骑了40公里")
        assertFalse(page.texts().any { "头盔改装" in it })
    }

    /** A comment typed on a post's detail page is added to the post. */
    @Test
    fun commentOnAPostIsAdded() {
        Navigator.jumpToNormalPostDetailPage(host, 2002)
        val page = opened(ImmersionActivity::class.java)
        page.waitFor("周末沿滨江骑了40公里")
        page.findViewById<View>(R.id.tvSaySomething).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etCommentContent).setText("骑得真远")
        dialog.findViewById<View>(R.id.btnReply).performClick()
        val post = state.posts[2002]!!
        waitUntil { post.comments.isNotEmpty() }
        assertEquals(listOf(me.id, "骑得真远"), post.comments[0].let { listOf(it.userId, it.content) })
    }

    /** A like on a post's detail page is counted and shown. */
    @Test
    fun likedPostShowsItsLike() {
        Navigator.jumpToNormalPostDetailPage(host, 2003)
        val page = opened(ImmersionActivity::class.java)
        page.waitFor("分享一下我的头盔改装")
        page.findViewById<View>(R.id.tvStar).performClick()
        waitUntil { me.id in state.posts[2003]!!.stars }
        waitUntil { page.findViewById<TextView>(R.id.tvStar).text.toString() == "1" }
    }

    /** A reply to a comment on a post's detail page is added under that comment. */
    @Test
    fun commentIsRepliedOnThePost() {
        val comment = Comment(state.nextId(), state.posts[2003]!!, 1, "写得很实用", System.currentTimeMillis())
        state.posts[2003]!!.comments += comment
        Navigator.jumpToNormalPostDetailPage(host, 2003)
        val page = opened(ImmersionActivity::class.java)
        page.waitFor("写得很实用")
        page.findViewById<View>(R.id.tvReply).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etCommentContent).setText("同意")
        dialog.findViewById<View>(R.id.btnReply).performClick()
        waitUntil { comment.replies.isNotEmpty() }
        assertEquals(listOf(me.id, "同意"), comment.replies[0].let { listOf(it.userId, it.content) })
    }

    /** A post written on the publish page is published under the account and shown on its published list. */
    @Test
    fun writtenPostIsPublished() {
        Navigator.jumpToPublishPaiCirclePage(host)
        val page = opened(CommonActivity::class.java)
        waitUntil { page.findViewById<View>(R.id.etPostContent) != null }
        page.findViewById<EditText>(R.id.etPostContent).setText("今天第一次骑上新车")
        page.findViewById<View>(R.id.btnPublisher).performClick()
        waitUntil { state.posts.values.any { it.authorId == me.id } }
        assertEquals("今天第一次骑上新车", state.posts.values.first { it.authorId == me.id }.content)
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        opened(CommonActivity::class.java).waitFor("今天第一次骑上新车")
    }

    /** A guest tapping publish on the community tab is sent to log in first. */
    @Test
    fun guestIsSentToLoginBeforePublishing() {
        val main = mainOn(Tabs.UGC)
        UserManager.instance.removeUser()
        Screen.find(main.window.decorView, "Publish")!!.performClick()
        opened(CommonActivity::class.java).page<LoginFragment>()
    }

    /** Leaving the publish page with text saves it as a draft (the page goes without an error), and the page opens with it again. */
    @Test
    fun leftPostIsKeptAsADraft() {
        Navigator.jumpToPublishPaiCirclePage(host)
        val page = opened(CommonActivity::class.java)
        page.findViewById<EditText>(R.id.etPostContent).setText("草稿里的一段话")
        page.onBackPressed()
        Screen.find(ShadowDialog.getLatestDialog().window!!.decorView, page.getString(R.string.confirm))!!.performClick()
        waitUntil { page.isFinishing }
        page.leave()
        Navigator.jumpToPublishPaiCirclePage(host)
        val again = opened(CommonActivity::class.java)
        waitUntil { again.findViewById<EditText>(R.id.etPostContent).text.toString() == "草稿里的一段话" }
    }

    /** A tapped hot word is searched and the matching post shows in the results. */
    @Test
    fun hotWordSearchFindsTheMatchingPost() {
        Navigator.jumpToPostSearchPage(host)
        val page = opened(SearchActivity::class.java)
        page.waitFor("头盔")
        Screen.find(page.window.decorView, "头盔")!!.performClick()
        page.waitFor("分享一下我的头盔改装")
    }

    /** A searched key is kept on the device and shows in the history when the search page opens again. */
    @Test
    fun searchedKeyShowsInTheHistory() {
        Navigator.jumpToPostSearchPage(host)
        val page = opened(SearchActivity::class.java)
        search(page, "滨江")
        page.waitFor("周末沿滨江骑了40公里")
        Navigator.jumpToPostSearchPage(host)
        val again = opened(SearchActivity::class.java)
        waitUntil { "滨江" in Screen.texts(again.findViewById(R.id.flSearchHistory)) }
    }

    /** A result group with more posts than the search shows opens the whole group. */
    @Test
    fun resultGroupOpensAllItsPosts() {
        (1..5).forEach { day ->
            val post = Post(state.nextId(), 2, "0", null, "通勤日记第${day}天", emptyList(), emptyList(), emptyList(), System.currentTimeMillis() - day * 60_000L)
            state.posts[post.id] = post
        }
        Navigator.jumpToPostSearchPage(host)
        val page = opened(SearchActivity::class.java)
        search(page, "通勤日记")
        page.waitFor("通勤日记第1天")
        openRow(page, page.texts().first { it.endsWith("（5）") })
        opened(CommonActivity::class.java).waitFor("通勤日记第5天")
    }

    /** Following a publisher from their page adds them to the account's follows. */
    @Test
    fun publisherIsFollowedFromTheirPage() {
        Navigator.jumpToPublisherHomePage(host, 2)
        val page = opened(ImmersionActivity::class.java)
        page.waitFor("城市骑手")
        page.findViewById<View>(R.id.btnFollow).performClick()
        waitUntil { 2L in me.following }
    }

    /** A publisher blocked from their page's toolbar menu is shielded for the account, and the page closes. */
    @Test
    fun publisherIsBlockedFromTheirPageMenu() {
        Navigator.jumpToPublisherHomePage(host, 2)
        val page = opened(ImmersionActivity::class.java)
        page.waitFor("城市骑手")
        page.findViewById<Toolbar>(R.id.tlToolbar).menu.performIdentifierAction(R.id.menu_more_operation, 0)
        Screen.find(ShadowDialog.getLatestDialog().window!!.decorView, page.getString(R.string.sure1))!!.performClick()
        waitUntil { 2L in me.shielded }
        waitUntil { page.isFinishing }
        waitUntil { latestToast() == page.getString(R.string.shield_success, "城市骑手") }
    }

    /** A publisher's fans count opens the list of their fans. */
    @Test
    fun publisherFansAreListed() {
        val fan = state.users.values.first { it.id == 1L }
        fan.following += 2L
        Navigator.jumpToPublisherHomePage(host, 2)
        val page = opened(ImmersionActivity::class.java)
        page.waitFor("城市骑手")
        page.findViewById<View>(R.id.llFansCount).performClick()
        opened(CommonActivity::class.java).waitFor("官方小助手")
    }

    /** A blocked publisher tapped on the account's blacklist is unblocked. */
    @Test
    fun blockedPublisherIsUnblockedFromTheBlacklist() {
        me.shielded += 2L
        Navigator.jumpToFansTogetherPage(host, FansTogetherType.BLACK_LIST)
        val page = opened(CommonActivity::class.java)
        page.waitFor("城市骑手")
        page.findViewById<View>(R.id.btnFollowButton).performClick()
        waitUntil { 2L !in me.shielded }
    }

    /** A collected post is listed on the account's collected posts page. */
    @Test
    fun collectedPostIsListed() {
        state.posts[2003]!!.collectors += me.id
        me.collected += 2003
        Navigator.jumpToCommonPostListPage(host, PostListType.COLLECTED)
        opened(CommonActivity::class.java).waitFor("分享一下我的头盔改装")
    }

    /** The message tab lists the groups with the welcome message; a tap on its title marks all read. */
    @Test
    fun messageCentreMarksAllRead() {
        val main = mainOn(Tabs.MSG)
        main.waitFor("欢迎加入")
        Screen.find(main.page<MessageFragment>().requireView(), main.getString(R.string.message))!!.performClick()
        waitUntil { me.sysMsgs.all { it["receiveStatus"] == 1 } }
    }

    /** A comment left on the account's post is answered from the community messages, under that comment. */
    @Test
    fun commentIsAnsweredFromTheCommunityMessages() {
        val rider = state.users[2L]!!
        val post = Post(state.nextId(), me.id, "0", null, "我的第一条帖子", emptyList(), emptyList(), emptyList(), System.currentTimeMillis())
        val comment = Comment(state.nextId(), post, rider.id, "拍得不错", System.currentTimeMillis())
        state.posts[post.id] = post.apply { comments += comment }
        state.ugcMessage(me.id, rider, 1, 0, post, comment.content, comment.id)
        val main = mainOn(Tabs.MSG)
        main.waitFor("城市骑手评论了您")
        openRow(main, "城市骑手评论了您")
        val page = opened(Navigation::class.java)
        page.waitFor("拍得不错")
        page.findViewById<View>(R.id.tvComment).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etCommentContent).setText("谢谢")
        dialog.findViewById<View>(R.id.btnReply).performClick()
        waitUntil { comment.replies.isNotEmpty() }
        assertEquals(listOf(me.id, "谢谢"), comment.replies[0].let { listOf(it.userId, it.content) })
    }

    /** A reply to the account's comment is liked from the community messages. */
    @Test
    fun replyIsLikedFromTheCommunityMessages() {
        val rider = state.users[2L]!!
        val comment = Comment(state.nextId(), state.posts[2002]!!, me.id, "请问在哪里充电", System.currentTimeMillis())
        val reply = Reply(state.nextId(), comment, rider.id, me.id, "江边有换电站", System.currentTimeMillis(), false)
        state.posts[2002]!!.comments += comment.apply { replies += reply }
        state.ugcMessage(me.id, rider, 1, 1, comment.post, reply.content, reply.id)
        openRow(mainOn(Tabs.MSG).apply { waitFor("城市骑手评论了您") }, "城市骑手评论了您")
        val page = opened(Navigation::class.java)
        page.waitFor("江边有换电站")
        page.findViewById<View>(R.id.tvStar).performClick()
        waitUntil { me.id in reply.stars }
    }

    /** Searches [key] once the result page has answered its first, empty load (a search during it is lost). */
    private fun search(page: SearchActivity, key: String) {
        waitUntil { page.page<PostListSearchFragment>().initialData != null }
        page.findViewById<EditText>(R.id.etSearchKey).apply { setText(key) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** Taps the list row that shows [text]. */
    private fun openRow(page: Activity, text: String) {
        var row: View = Screen.find(page.window.decorView, text)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    /** A tap on the system group opens its message list with the welcome message. */
    @Test
    fun systemGroupOpensItsMessages() {
        val main = mainOn(Tabs.MSG)
        main.waitFor("欢迎加入")
        openRow(main, "欢迎加入")
        opened(Navigation::class.java).waitFor("绑定爱车后即可远程控制")
    }
}
