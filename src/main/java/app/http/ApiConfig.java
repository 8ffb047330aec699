/*
 * Holds the process-wide auth token and base URL as mutable static fields.
 */
package app.http;

public class ApiConfig {
    public static String token;
    public static String baseUrl = "https://api.example/static";
}
