package stubs;

/** What tests outside this package may ask the stand-in: the answer of an issued captcha (they can't read its PNG). */
public final class StubAnswers {
    private StubAnswers() {
    }

    public static Integer captchaAnswer(AcademicServer server, String uuid) {
        return server.captchaAnswer(uuid);
    }
}
