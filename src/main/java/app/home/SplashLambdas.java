/*
 * Two static r1.c_2 constants, built around the RECEIVE_NOTIFICATIONS and NOT_NOW cases of
 * DialogTextContent.
 */
package app.home;

public abstract class SplashLambdas {
    public static final r1.c_2 receiveNotificationsLambda =
            new r1.c_2(930450123, DialogTextContent.RECEIVE_NOTIFICATIONS, false);
    public static final r1.c_2 notNowLambda =
            new r1.c_2(863917784, DialogTextContent.NOT_NOW, false);
}
