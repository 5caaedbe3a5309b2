// Stand-in for the response body of Aghajari's Retrofit B4A wrapper: only its text.
package ir.aghajari.retrofit;

public class Amir_ResponseBody {
    private String body = "";

    public String getString() {
        // body is never set, so this always returns "", whereas the wrapper's response body
        // returns the text of the response.
        return body;
    }
}
