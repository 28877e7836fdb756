// Stand-in for Firebase callable functions (not served here): call options.
package n5;

public class TaskSource {
}
