/*
 * Checks two things about ApplicationHelper under Robolectric. Saving the keep-logged-in choice
 * with an email and password lets the same Context read all three back. The XML written for simple
 * and nested request parameters also carries & and < so that an XML parser recovers exactly the
 * typed text.
 */
package helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.StringReader;
import java.util.LinkedHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import models.GeneralModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xml.sax.InputSource;

@RunWith(RobolectricTestRunner.class)
public class ApplicationHelperTest {

    @Test
    public void manterLogadoGivesBackTheStoredEmailAndPassword() {
        Context ctx = RuntimeEnvironment.getApplication();
        ApplicationHelper.manterLogado(ctx, true, "cliente@example.com", "s3nh@");

        assertTrue(ApplicationHelper.isManterLogado(ctx));
        assertEquals("cliente@example.com", ApplicationHelper.getEmailLogado(ctx));
        assertEquals("s3nh@", ApplicationHelper.getSenhaLogado(ctx));
    }

    /** The text of the XML that the helpers write for a call, read back by an XML parser. */
    private static String texto(String xml) throws Exception {
        // The fragment is wrapped in one root element because the helpers may return several
        // sibling elements, which alone are not a well-formed document. getTextContent then joins
        // the text of every element in document order.
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader("<r>" + xml + "</r>"))).getDocumentElement().getTextContent();
    }

    @Test
    public void paramsTypedWithAmpersandOrLessThanGoOutAsTheyWereTyped() throws Exception {
        LinkedHashMap<String, Object> login = new LinkedHashMap<String, Object>();
        login.put("password", "s3nh@&<1");
        GeneralModel.RequestParam user = new GeneralModel.RequestParam("user");
        user.add(new GeneralModel.RequestParam("AddressComplement", "Casa 2 & 3"));
        user.addParam("Password", "s3nh@&<1");

        assertEquals("s3nh@&<1", texto(ApplicationHelper.simpleParamToXML(login)));
        // texto joins all the text in the fragment, so the complement and the password come back
        // run together with nothing between them.
        assertEquals("Casa 2 & 3s3nh@&<1", texto(ApplicationHelper.complexParamToXML(user, "sm=\"urn:sm\"")));
    }
}
