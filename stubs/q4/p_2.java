// Stand-in for reCAPTCHA: its network manager (not served here).
package q4;

public class p_2 {
}
