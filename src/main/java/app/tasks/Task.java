package app.tasks;

/** A piece of work that completes once, with a result or an exception; listeners hear of it. */
public abstract class Task {

	public abstract Exception getException();

	public abstract Object getResult();

	public abstract boolean isComplete();

	public abstract boolean isSuccessful();

	public abstract Task addOnCompleteListener(OnCompleteListener listener);

	public abstract Task addOnFailureListener(OnFailureListener listener);

	public abstract Task addOnSuccessListener(OnSuccessListener listener);
}
