-- Stand-in for the ComQuest server's data: pending surveys.
create table PendingSurveys (account bigint not null, course bigint, student bigint, employee bigint, mandatory boolean not null);
