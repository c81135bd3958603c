package standin;
public class Boot { public static void main(String[] a) { System.out.println("ok"); } }
