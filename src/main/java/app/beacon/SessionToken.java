/*
 * Three fixed-length random tokens (4, 30 and 30 characters) drawn from 62 letters and digits with
 * SecureRandom. They are built once when the enum initializes, so each token stays the same for
 * the life of the loaded class.
 */
package app.beacon;

import java.security.SecureRandom;

/**
 * ランダム生成されたセッショントークン
 */
public enum SessionToken {
    vc(4),
    sd(30),
    cd(30);

    public final String token;

    SessionToken(int frameCount) {
        final String charPool = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        final SecureRandom random = new SecureRandom();
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < frameCount; i++) {
            final int index = random.nextInt(charPool.length());
            buf.append(charPool.charAt(index));
        }
        token = buf.toString();
    }

    @Override
    public final String toString() {
        // VideoAnalyticsRequest lowercases token the same way, so toString and those parameters
        // give identical text.
        return token.toLowerCase();
    }
}
