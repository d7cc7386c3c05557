package helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
