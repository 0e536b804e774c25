package com.ixberia.engarde.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixberia.engarde.android.activity.TabHostActivity;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

public class StartupTest extends AppTest {
	@Test
	public void startSynchronisesOnceAndAgainAfterALanguageChange() throws Exception {
		long requests = contentRequests();
		assertEquals(TabHostActivity.class.getName(), start().getComponent().getClassName());
		assertEquals(requests + 1, contentRequests());
		for (String id : new String[] { "ueberengarde", "blog", "kontakt_at", "kontakt_de", "setting", "quiz_master" }) {
			assertNotNull(id, app().getAppContents().get(id));
		}
		app().getAppContents().clear();
		start();
		assertEquals(requests + 1, contentRequests());
		assertNotNull(app().getAppContents().get("ueberengarde"));
		Locale.setDefault(Locale.GERMANY);
		start();
		assertEquals(requests + 2, contentRequests());
	}

	@Test
	public void startWithTheServiceDownStillOpensTheTabHost() throws Exception {
		server(false);
		assertEquals(TabHostActivity.class.getName(), start().getComponent().getClassName());
		assertNotNull(app().getAppContents().get("setting"));
	}

	@Test
	public void startDownloadsTheProvidersQuizzes() throws Exception {
		start();
		for (int i = 1; i <= 3; i++) {
			assertEquals(Files.readString(Path.of("stubs/quiz/TRAINING_" + i + ".xml")), Files.readString(appFile("TRAINING_" + i + ".xml").toPath()));
			assertFalse(appFile("TRAINING_" + i + "_temp.xml").exists());
		}
		assertFalse(appFile("TRAINING_4.xml").exists());
	}

	@Test
	public void theHookReplacesAQuizOfAnotherSizeKeepsOneOfTheSameSizeAndSkipsAMissingOne() throws Exception {
		start();
		String first = Files.readString(appFile("TRAINING_1.xml").toPath());
		Files.writeString(appFile("TRAINING_1.xml").toPath(), first.replace('a', 'b'));
		Files.writeString(appFile("TRAINING_2.xml").toPath(), "old");
		Files.writeString(appFile("TRAINING_4.xml").toPath(), "old");
		start();
		assertEquals(first.replace('a', 'b'), Files.readString(appFile("TRAINING_1.xml").toPath()));
		assertTrue(Files.readString(appFile("TRAINING_2.xml").toPath()).startsWith("<quiz>"));
		assertEquals("old", Files.readString(appFile("TRAINING_4.xml").toPath()));
	}
}
