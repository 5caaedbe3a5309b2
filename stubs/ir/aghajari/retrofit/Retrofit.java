// Stand-in for Aghajari's Retrofit B4A wrapper: the app only creates one; no request is ever sent.
package ir.aghajari.retrofit;

public class Retrofit {
}
