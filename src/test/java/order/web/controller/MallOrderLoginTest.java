/*
 * Checks the test login job: valid credentials answer the member and user and store their ids,
 * name, type and the member as JSON in the session. A wrong password makes the request throw out
 * of MockMvc and leaves the session without a member id.
 */
package order.web.controller;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import order.web.WebTestSupport;

import static org.hamcrest.Matchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

public class MallOrderLoginTest extends WebTestSupport {

    @Test
    public void loginAnswersTheMemberAndFillsTheSession() throws Exception {
        MockHttpSession session = new MockHttpSession();
        // Besides the JSON answer, the job fills the session attributes that later jobs read for
        // the logged-in member.
        mvc.perform(get("/api/mallorder/testLogin").session(session)
                .param("userName", "buyer@mall.test").param("pwd", "buyer123").param("orgId", "jicai"))
                .andExpect(jsonPath("$.success").value(true))
                .andExpect(jsonPath("$.data.member.id").value("member-1"))
                .andExpect(jsonPath("$.data.user.username").value("buyer"));
        assertEquals("member-1", session.getAttribute("member_id"));
        assertEquals("user-1", session.getAttribute("user_id"));
        assertEquals("buyer", session.getAttribute("user_name"));
        assertEquals("1", session.getAttribute("user_type"));
        // The member is stored in the session as a JSON string as well.
        org.junit.Assert.assertThat((String) session.getAttribute("member_vo_json_str"), containsString("member-1"));
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        MockHttpSession session = new MockHttpSession();
        try {
            // A refused login surfaces as an exception from perform rather than an error answer.
            mvc.perform(get("/api/mallorder/testLogin").session(session)
                    .param("userName", "buyer@mall.test").param("pwd", "wrong").param("orgId", "jicai"));
            // fail throws an AssertionError, which is not an Exception, so the catch below does
            // not swallow it.
            fail("a wrong password was accepted");
        } catch (Exception refused) {
            assertNull(session.getAttribute("member_id"));
        }
    }
}
