// Stand-in for Google Analytics measurement: the event poster and its worker (not served here).
package a3;

public class y4_2 {
    public w1_2 l;

    public y4_2 c() {
        return this;
    }

    public void t(Runnable task) {
        task.run();
    }
}
